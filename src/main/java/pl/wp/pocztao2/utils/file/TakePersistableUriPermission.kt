/*
 * Takes a persistable permission with the given flags for each URI in order. Any RuntimeException,
 * such as the resolver's SecurityException, is logged and stops the loop, so the URIs after it are
 * skipped.
 */
package pl.wp.pocztao2.utils.file

import android.content.ContentResolver
import android.net.Uri
import pl.wp.scriptorium.logThrowableWithTag

class TakePersistableUriPermission(private val contentResolver: ContentResolver) {
    fun takePermissions(modeFlags: Int, vararg uris: Uri) {
        try {
            uris.forEach {
                contentResolver.takePersistableUriPermission(it, modeFlags)
            }
        } catch (e: RuntimeException) {
            logThrowableWithTag(e, this)
        }
    }
}
