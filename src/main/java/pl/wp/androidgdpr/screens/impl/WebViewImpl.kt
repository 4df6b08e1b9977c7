/*
 * Sets up a WebView with the given client and the same settings as the consent view, then loads
 * any URL given to showUrl. Callers need an instance in scope.
 */
package pl.wp.androidgdpr.screens.impl

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewImpl {

    fun WebView.init(client: WebViewClient) {
        webViewClient = client

        val webSettings = settings
        webSettings.configureWebSettings()
    }

    private fun WebSettings.configureWebSettings() {
        javaScriptEnabled = true
        allowContentAccess = false
        allowFileAccess = false
    }

    fun WebView.showUrl(url: String) {
        loadUrl(url)
    }
}
