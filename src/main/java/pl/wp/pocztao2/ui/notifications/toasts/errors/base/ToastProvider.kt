/*
 * Builds a toast from a Context for one kind of error and leaves showing it to the caller.
 */
package pl.wp.pocztao2.ui.notifications.toasts.errors.base

import android.content.Context
import android.widget.Toast

interface ToastProvider {
    fun createToast(context: Context): Toast
}
