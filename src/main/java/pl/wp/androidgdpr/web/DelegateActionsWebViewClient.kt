/*
 * Sends every link the WebView tries to load to the delegate, which decides through the shared
 * action handler. Both overloads turn the target into a Uri first; with no delegate they return
 * false, so the WebView loads the page itself.
 */
package pl.wp.androidgdpr.web

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import pl.wp.androidgdpr.utils.uri.GetUriSafely

internal class DelegateActionsWebViewClient(
    private var delegate: WebViewActionsDelegate?,
    private val getUriSafely: GetUriSafely,
    private val webViewActionHandler: WebViewActionHandler
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

        val url = request.url
        return url.handleUri() ?: false
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        getUriSafely(url).handleUri() ?: false

    private fun Uri.handleUri() =
        delegate?.processUri(this, webViewActionHandler)
}
