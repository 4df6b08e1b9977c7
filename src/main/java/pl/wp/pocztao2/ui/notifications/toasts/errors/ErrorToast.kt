/*
 * Shows an error toast for a throwable: the factory picks a provider by type, the provider builds
 * the toast, and BaseToast replaces any toast still showing.
 */
package pl.wp.pocztao2.ui.notifications.toasts.errors

import android.content.Context
import pl.wp.pocztao2.ui.notifications.toasts.BaseToast
import pl.wp.pocztao2.ui.notifications.toasts.errors.base.ToastProviderFactory

class ErrorToast(
    private val context: Context,
    private val providerFactory: ToastProviderFactory
) : BaseToast() {

    /**
     * An unmapped type makes the factory throw IllegalArgumentException. The exception is caught
     * here, so the call returns Unit and shows nothing.
     */
    fun showErrorToast(throwable: Throwable) = try {
        showToast(
            toastToShow = providerFactory.createToastProvider(
                throwable = throwable
            ).createToast(
                context = context
            )
        )
    } catch (e: IllegalArgumentException) {
        // No toast is defined for this throwable, so nothing is shown
        Unit
    }
}
