/*
 * Shows one toast at a time per instance, cancelling the previous one before showing the next.
 */
package pl.wp.pocztao2.ui.notifications.toasts

import android.widget.Toast

abstract class BaseToast {
    private var toast: Toast? = null

    fun showToast(toastToShow: Toast) {
        toast?.cancel()
        toast = toastToShow
        toast?.show()
    }
}
