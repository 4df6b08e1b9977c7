/*
 * Opens a link in another app and, if none accepts it, shows it in the library's own
 * WebViewActivity instead.
 */
package pl.wp.androidgdpr.web.impl.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri

import pl.wp.androidgdpr.screens.WebViewActivity
import pl.wp.androidgdpr.web.WebViewAction

internal data class OpenUriInBrowserWithWebViewFallback(
    val uri: Uri,
    val openUriInBrowser: OpenUriInBrowser = OpenUriInBrowser(uri)
) : WebViewAction<Context> {
    override fun launch(view: Context) {
        try {
            openUriInBrowser.launch(view)
        } catch (e: ActivityNotFoundException) {
            view.startActivity(WebViewActivity.createIntent(view, uri))
        }
    }
}
