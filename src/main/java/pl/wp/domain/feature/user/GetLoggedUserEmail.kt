package pl.wp.domain.feature.user

/**
 * The email of the logged user, or null when nobody is logged in.
 */
interface GetLoggedUserEmail {
    suspend operator fun invoke(): String?
}
