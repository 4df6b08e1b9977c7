/*
 * Builds a short toast with the onelogin_accounts_not_found_error text. The factory returns it for
 * ExternalAuthError.AccountsNotFoundError.
 */
package pl.wp.pocztao2.ui.notifications.toasts.errors.components

import android.content.Context
import android.widget.Toast
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.notifications.toasts.errors.base.ToastProvider

class AccountsNotFoundErrorProvider : ToastProvider {
    override fun createToast(context: Context): Toast =
        Toast.makeText(context, R.string.onelogin_accounts_not_found_error, Toast.LENGTH_SHORT)
}
