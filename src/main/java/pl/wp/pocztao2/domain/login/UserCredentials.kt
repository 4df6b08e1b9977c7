package pl.wp.pocztao2.domain.login

/** A login and password kept on the device for signing in again. */
data class UserCredentials(
    val username: String,
    val password: String,
)
