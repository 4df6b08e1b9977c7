/*
 * Builds a short toast with the operation_error text. It covers web view, non-deletable
 * conversation, forbidden and unknown errors.
 */
package pl.wp.pocztao2.ui.notifications.toasts.errors.components

import android.content.Context
import android.widget.Toast
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.notifications.toasts.errors.base.ToastProvider

class OperationErrorProvider : ToastProvider {
    override fun createToast(context: Context): Toast =
        Toast.makeText(context, R.string.operation_error, Toast.LENGTH_SHORT)
}
