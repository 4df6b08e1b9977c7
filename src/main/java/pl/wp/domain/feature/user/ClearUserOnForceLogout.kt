/*
 * Clears the user when a SessionException surfaces, either at the end of a Flow through apply or
 * around one suspending call through executeOrLogout. Both paths log the exception and pass
 * clearUser a reason mapped from its subtype.
 */
package pl.wp.domain.feature.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

import pl.wp.domain.base.flow.FlowSideEffect
import pl.wp.domain.data.model.LogoutReason
import pl.wp.domain.feature.base.ChangePasswordRequiredException
import pl.wp.domain.feature.base.ForceLogoutException
import pl.wp.domain.feature.base.SessionException
import pl.wp.domain.feature.base.UserAccountBlockedException
import pl.wp.domain.system.Logger

class ClearUserOnForceLogout(
    private val clearUser: ClearUser,
    private val logger: Logger,
) : FlowSideEffect {

    override fun <E> apply(flow: Flow<E>): Flow<E> {
        // onCompletion does not swallow the error, so collectors still receive it after clearing;
        // normal completion or any other exception does nothing here.
        return flow.onCompletion { e ->
            if (e is SessionException) {
                logger.log(e)
                clearUser.clear(e.toLogoutReason())
            }
        }
    }

    // Runs the action; on a session error the user is cleared before the error is rethrown.
    suspend fun <T> executeOrLogout(action: suspend () -> T): T =
        try {
            action()
        } catch (e: Throwable) {
            if (e is SessionException) {
                logger.log(e)
                clearUser.clear(e.toLogoutReason())
            }
            throw e
        }

    /**
     * This when has no else branch, so every SessionException subtype must be covered; a
     * ForceLogoutException gives null, so no reason is saved.
     */
    private fun SessionException.toLogoutReason(): LogoutReason? =
        when (this) {
            is ChangePasswordRequiredException -> LogoutReason.ChangePasswordRequired(changePasswordUrl)
            is ForceLogoutException -> null
            is UserAccountBlockedException -> LogoutReason.UserAccountBlocked
        }
}
