/*
 * Builds a short toast with the no_connection text, which the factory returns for all three
 * connection error types.
 */
package pl.wp.pocztao2.ui.notifications.toasts.errors.components

import android.content.Context
import android.widget.Toast
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.notifications.toasts.errors.base.ToastProvider

class NoConnectionProvider : ToastProvider {
    override fun createToast(context: Context): Toast =
        Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT)
}
