/*
 * Builds a short toast with the onelogin_error text, used for ExternalAuthError types other than
 * AccountsNotFoundError.
 */
package pl.wp.pocztao2.ui.notifications.toasts.errors.components

import android.content.Context
import android.widget.Toast
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.notifications.toasts.errors.base.ToastProvider

class OneLoginAuthErrorProvider : ToastProvider {
    override fun createToast(context: Context): Toast =
        Toast.makeText(context, R.string.onelogin_error, Toast.LENGTH_SHORT)
}
