/*
 * Creates Android toasts from a string resource id or from plain text using the held context. The
 * Duration enum is mapped to Toast length constants. The toast is returned without being shown.
 */
package pl.wp.pocztao2.ui.notifications.toasts.info

import android.content.Context
import android.widget.Toast

class ToastCreator(private val context: Context) {

    fun makeToast(textRes: Int, duration: Duration): Toast = Toast.makeText(context, textRes, duration.value)

    fun createFromText(text: String, duration: Duration): Toast = Toast.makeText(context, text, duration.value)

    enum class Duration(val value: Int) {
        SHORT(Toast.LENGTH_SHORT),
        LONG(Toast.LENGTH_LONG),
    }
}
