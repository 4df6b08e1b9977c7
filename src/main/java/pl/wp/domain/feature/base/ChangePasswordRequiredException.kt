/*
 * Session failure that carries a change-password URL but masks it in its string form.
 */
package pl.wp.domain.feature.base

class ChangePasswordRequiredException(val changePasswordUrl: String, cause: Throwable?) : SessionException(cause) {
    override fun toString(): String {
        return "ChangePasswordRequiredException(changePasswordUrl=***, cause=$cause)"
    }
}
