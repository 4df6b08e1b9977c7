package pl.wp.domain.feature.email

/**
 * Turns a login into an email address of the app's brand domain.
 */
interface GetEmailFromLogin {
    fun resolveEmail(login: String?): String?
}
