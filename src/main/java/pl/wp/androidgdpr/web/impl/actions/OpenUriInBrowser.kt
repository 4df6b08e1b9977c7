/*
 * Opens a Uri in another app through an ACTION_VIEW intent. It throws ActivityNotFoundException
 * instead of starting anything when nothing resolves.
 */
package pl.wp.androidgdpr.web.impl.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

internal data class OpenUriInBrowser(val uri: Uri) {

    @Throws(ActivityNotFoundException::class)
    fun launch(view: Context) {
        val intent = Intent(Intent.ACTION_VIEW, uri)

        val activityInfo = intent.resolveActivityInfo(view.packageManager, intent.flags)
        // A resolved but unexported activity is treated as no match, so callers see one failure
        // type.
        if (activityInfo == null || !activityInfo.exported) {
            throw ActivityNotFoundException()
        } else {
            view.startActivity(intent)
        }
    }
}
