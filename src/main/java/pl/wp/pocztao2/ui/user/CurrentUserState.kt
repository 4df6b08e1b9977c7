/*
 * Holds Mavericks state for the current user: the email and the next route, each an Async that
 * starts Uninitialized. Route is an open marker interface, which LogoutRoute implements to carry
 * an optional logout reason.
 */
package pl.wp.pocztao2.ui.user

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class CurrentUserState(
    val email: Async<String> = Uninitialized,
    val nextRoute: Async<Route> = Uninitialized
) : MavericksState {

    interface Route

    /**
     * Only ChangePasswordRequired and DeleteAccount carry a URL string; AccountBlocked and
     * SwitchExternalAccount carry no data.
     */
    sealed class LogoutReason {
        data class ChangePasswordRequired(
            val changePasswordUrl: String
        ) : LogoutReason()

        data class DeleteAccount(
            val redirectUrl: String
        ) : LogoutReason()

        data object AccountBlocked : LogoutReason()

        data object SwitchExternalAccount : LogoutReason()
    }

    /**
     * The reason is nullable, so a logout route can be built without naming any reason.
     */
    data class LogoutRoute(val logoutReason: LogoutReason?) : Route
}
