/*
 * Builds a short toast with the backend_error text, used for both server error types and for
 * DataException.
 */
package pl.wp.pocztao2.ui.notifications.toasts.errors.components

import android.content.Context
import android.widget.Toast
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.notifications.toasts.errors.base.ToastProvider

class ServerErrorProvider : ToastProvider {
    override fun createToast(context: Context): Toast =
        Toast.makeText(context, R.string.backend_error, Toast.LENGTH_SHORT)
}
