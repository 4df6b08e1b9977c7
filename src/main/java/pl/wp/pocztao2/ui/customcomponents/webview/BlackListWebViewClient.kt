package pl.wp.pocztao2.ui.customcomponents.webview

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import pl.wp.pocztao2.utils.UtilsTransitions

/**
 * The web view client of the app's plain web screens: a page that leads to an address of
 * WebViewBlackList closes the screen.
 */
class BlackListWebViewClient(private val activity: Activity) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (WebViewBlackList().isBlacklisted(url)) {
            activity.finish()
            UtilsTransitions.applyCloseTransition(activity)
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
