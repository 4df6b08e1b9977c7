/*
 * Shows informational toasts built from either a string resource or a plain string. Each toast is
 * made by the injected ToastCreator and passed to BaseToast.showToast, and the methods without a
 * duration delegate to their duration variants with Duration.SHORT.
 */
package pl.wp.pocztao2.ui.notifications.toasts.info

import androidx.annotation.MainThread
import androidx.annotation.StringRes
import pl.wp.pocztao2.ui.notifications.toasts.BaseToast
import pl.wp.pocztao2.ui.notifications.toasts.info.ToastCreator.Duration

class InfoToast(
    private val toastCreator: ToastCreator,
) : BaseToast() {

    @MainThread
    fun showResMessage(@StringRes messageRes: Int) {
        showResMessageWithDuration(messageRes, Duration.SHORT)
    }

    @MainThread
    fun showResMessageWithDuration(@StringRes messageRes: Int, duration: Duration) {
        // Resource ids go through makeToast and raw text through createFromText, but both results
        // reach the same showToast.
        showToast(toastCreator.makeToast(messageRes, duration))
    }

    @MainThread
    fun showMessage(message: String) {
        showMessageWithDuration(message, Duration.SHORT)
    }

    @MainThread
    fun showMessageWithDuration(message: String, duration: Duration) {
        showToast(toastCreator.createFromText(message, duration))
    }
}
