package pl.wp.domain.data.model

/**
 * The logged user, known by the email.
 */
data class User(
    val email: String,
)
