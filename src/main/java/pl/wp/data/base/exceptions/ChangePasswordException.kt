/*
 * Session failure carrying a password-change URL, which toString prints as asterisks instead.
 */
package pl.wp.data.base.exceptions

class ChangePasswordException(
    val changePasswordUrl: String,
    message: String? = null,
    cause: Exception? = null
) : SessionException(message, cause) {
    override fun toString() = "ChangePasswordException(changePasswordUrl=***, message=$message, cause=$cause)"
}
