/*
 * Shows one URL in a plain WebView. createIntent stores the Uri as a string extra, onCreate sets
 * up the view through WebViewImpl with a default WebViewClient, and onStart loads the URL. Without
 * a url extra, nothing is loaded.
 */
package pl.wp.androidgdpr.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import pl.wp.androidgdpr.R
import pl.wp.androidgdpr.screens.impl.WebViewImpl

internal class WebViewActivity : AppCompatActivity(R.layout.debugModeLayout) {

    private val webViewImpl = WebViewImpl()

    private val webViewClient by lazy { WebViewClient() }

    private fun WebView.init(client: WebViewClient) {
        with(webViewImpl) { init(client) }
    }

    private fun WebView.showUrl(url: String) {
        with(webViewImpl) { showUrl(url) }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        findViewById<WebView>(R.id.webview).init(webViewClient)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the URL is loaded again each time the activity comes back to the
        // foreground.
        intent?.extras?.getString("url")?.let { findViewById<WebView>(R.id.webview).showUrl(it) }
    }

    companion object {
        internal fun createIntent(context: Context, uri: Uri) =
                Intent(context, WebViewActivity::class.java).apply { putExtra("url", uri.toString()) }
    }
}
