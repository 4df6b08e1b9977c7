/*
 * Passes the error, the fragment and the toast flag unchanged to UtilsUI.handleServerError, as an
 * instance method that callers can hold.
 */
package pl.wp.pocztao2.utils.errors

import androidx.fragment.app.Fragment
import pl.wp.pocztao2.utils.UtilsUI

class ServerErrorHandler {
    fun showError(error: Throwable, fragment: Fragment, showToast: Boolean) {
        UtilsUI.handleServerError(error, fragment, showToast)
    }
}
