package pl.wp.pocztao2.utils.launcher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import pl.wp.scriptorium.logThrowableWithTag

/** Opens web addresses in the device's browser. */
class BrowserLauncher @Inject constructor() {

    /** Does nothing without an activity; an address no app can open is logged. */
    fun launchUrl(activity: Activity?, url: String) {
        activity ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (exception: ActivityNotFoundException) {
            exception.logThrowableWithTag(this)
        }
    }

    /** The address with [params] added to its query. */
    fun openUrl(activity: Activity?, url: String, params: Map<String, String>) {
        val uri = params.entries.fold(Uri.parse(url).buildUpon()) { builder, (key, value) ->
            builder.appendQueryParameter(key, value)
        }.build()
        launchUrl(activity, uri.toString())
    }

    // The other names under which screens open an address.

    fun launch(activity: Activity?, url: String) = launchUrl(activity, url)

    fun startBrowserActivity(activity: Activity?, url: String) = launchUrl(activity, url)
}
