/*
 * Copies a string to the system clipboard as plain text and shows a short success toast. The
 * ClipboardManager is looked up once at construction. If that lookup gives nothing, each copy only
 * logs an error and returns, with no toast.
 */
package pl.wp.pocztao2.utils.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import pl.wp.pocztao2.R
import pl.wp.scriptorium.logThrowableWithTag

class Clipboard(
    private val context: Context
) {
    private val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    fun copyText(value: String) {
        if (clipboardManager == null) {
            IllegalStateException("Cannot find ClipboardManager").logThrowableWithTag(this)
            return
        }

        val clipData = ClipData.newPlainText(null, value)
        clipboardManager.setPrimaryClip(clipData)

        Toast.makeText(context, R.string.clipboard_copy_success, Toast.LENGTH_SHORT).show()
    }
}
