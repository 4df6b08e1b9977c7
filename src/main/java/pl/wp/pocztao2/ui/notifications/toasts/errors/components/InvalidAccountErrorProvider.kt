/*
 * Builds a toast with the invalid_account_error text. It is the only provider here using
 * LENGTH_LONG, so this toast stays up longer.
 */
package pl.wp.pocztao2.ui.notifications.toasts.errors.components

import android.content.Context
import android.widget.Toast
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.notifications.toasts.errors.base.ToastProvider

class InvalidAccountErrorProvider : ToastProvider {
    override fun createToast(context: Context): Toast =
        Toast.makeText(context, R.string.invalid_account_error, Toast.LENGTH_LONG)
}
