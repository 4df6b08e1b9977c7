/*
 * Translates the domain logout reason into the UI state's own logout reason, one case per variant,
 * and carries the password-change or redirect URL across; null maps to null.
 */
package pl.wp.pocztao2.ui.user.mappers

import pl.wp.domain.data.model.LogoutReason
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.ui.user.CurrentUserState

class UserLogoutReasonMapper : Mapper<LogoutReason?, CurrentUserState.LogoutReason?> {

    override fun map(from: LogoutReason?): CurrentUserState.LogoutReason? {
        return when (from) {
            is LogoutReason.ChangePasswordRequired -> CurrentUserState.LogoutReason.ChangePasswordRequired(from.changePasswordUrl)
            LogoutReason.SwitchExternalAccount -> CurrentUserState.LogoutReason.SwitchExternalAccount
            // Note the rename: the domain's blocked-account case becomes AccountBlocked in the UI
            // state.
            LogoutReason.UserAccountBlocked -> CurrentUserState.LogoutReason.AccountBlocked
            is LogoutReason.DeleteAccount -> CurrentUserState.LogoutReason.DeleteAccount(from.redirectUrl)
            null -> null
        }
    }
}
