/*
 * Decides what each link does in an activity-hosted WebView. The accepted-consent gdpr link hands
 * back its consent string, any non-gdpr link opens outside, and other gdpr links do nothing.
 */
package pl.wp.androidgdpr.web.impl

import android.net.Uri

import pl.wp.androidgdpr.web.WebViewActionHandler
import pl.wp.androidgdpr.web.WebViewActionsDelegate
import pl.wp.androidgdpr.web.impl.actions.OpenUriInBrowserWithWebViewFallback
import pl.wp.androidgdpr.web.impl.actions.ReturnConsentToActivityAndCloseWebView

internal class WebViewActionsActivityDelegate :
    WebViewActionsDelegate() {

    override fun processUri(uri: Uri, webViewActionHandler: WebViewActionHandler): Boolean {
        // Other gdpr: links are swallowed without any action
        when {
            uri.matchGdprPattern() -> webViewActionHandler
                .handleAction(ReturnConsentToActivityAndCloseWebView(uri.extractConsentStringSafely()))
            uri.scheme != "gdpr" -> {
                webViewActionHandler.handleAction(OpenUriInBrowserWithWebViewFallback(uri))
            }
        }
        // Returning true tells the WebView the load is handled, so it never navigates itself, even
        // for swallowed links.
        return true
    }
}
