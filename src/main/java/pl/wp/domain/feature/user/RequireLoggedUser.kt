package pl.wp.domain.feature.user

/**
 * The email of the logged user, or [pl.wp.domain.feature.base.UserNotLoggedException] when nobody
 * is logged in.
 */
interface RequireLoggedUser {
    suspend operator fun invoke(): String
}
