/*
 * Opens a file in another app: it views the file with its MIME type when one is known and falls
 * back to a generic share intent otherwise. openFile chooses the path. startViewIntent and
 * shareFile each get a URI from the delegate and start an activity directly. When no app can view
 * the type, a NoAppToOpenFileException is logged before the share fallback runs.
 */
package pl.wp.pocztao2.utils.file

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import pl.wp.pocztao2.commons.UriCreationDelegate
import pl.wp.pocztao2.exceptions.NoAppToOpenFileException
import pl.wp.scriptorium.logThrowableWithTag
import java.io.File

class FileOpener(private val uriDelegate: UriCreationDelegate = UriCreationDelegate()) {

    private val anyMimeType = "*/*"

    fun openFile(
        context: Context?,
        file: File?,
        mimeType: String?,
    ) {
        // A null context or file ends the call without doing anything.
        if (file == null || context == null) return
        if (mimeType == null) {
            shareFile(context, file)
        } else {
            try {
                startViewIntent(context, file, mimeType)
            } catch (e: ActivityNotFoundException) {
                logThrowableWithTag(NoAppToOpenFileException(mimeType), this)
                shareFile(context, file)
            }
        }
    }

    fun startViewIntent(
        context: Context,
        file: File,
        mimeType: String,
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Lets the app that handles the intent read the URI passed as its data.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uriDelegate.createUri(context, file), mimeType)
        context.startActivity(intent)
    }

    fun shareFile(
        context: Context,
        file: File,
    ) {
        // Sends the file with the wildcard type, so any app that accepts a stream can receive it.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = anyMimeType
        intent.putExtra(Intent.EXTRA_STREAM, uriDelegate.createUri(context, file))
        context.startActivity(intent)
    }
}
