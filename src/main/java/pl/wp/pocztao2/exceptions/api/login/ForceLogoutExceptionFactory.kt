/*
 * Maps each SessionException subtype to its own force-logout exception; because SessionException
 * is sealed, the when needs no else branch.
 */
package pl.wp.pocztao2.exceptions.api.login

class ForceLogoutExceptionFactory {

    fun createForceLogoutException(cause: SessionException): ForceLogoutException = when (cause) {
        is SessionInactiveException -> ForceLogoutSessionInactiveException()
        is ChangePasswordException -> ForceLogoutChangePasswordException()
        is AccountBlockedException -> ForceLogoutAccountBlockedException()
    }
}
