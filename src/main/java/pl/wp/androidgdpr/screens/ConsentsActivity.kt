/*
 * Hosts the consent WebView. onCreate gives the view a client that reports actions back to this
 * activity as its WebViewActionHandler, sets a consent-string cookie from the intent extras and
 * applies the requested orientation, and onStart loads the consent URL. The intent comes from
 * createIntent, whose extra keys onBackPressed and onCreate read back.
 */
package pl.wp.androidgdpr.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import pl.wp.androidgdpr.R
import pl.wp.androidgdpr.screens.impl.ConsentsViewImpl
import pl.wp.androidgdpr.utils.uri.GetUriSafely
import pl.wp.androidgdpr.web.DelegateActionsWebViewClient
import pl.wp.androidgdpr.web.WebViewAction
import pl.wp.androidgdpr.web.WebViewActionHandler
import pl.wp.androidgdpr.web.impl.WebViewActionsActivityDelegate
import pl.wp.androidgdpr.web.impl.actions.OpenUriInBrowserWithWebViewFallback
import pl.wp.androidgdpr.web.impl.actions.ReturnConsentToActivityAndCloseWebView

internal class ConsentsActivity : AppCompatActivity(R.layout.consentLayout), WebViewActionHandler {

    private val consentsView = ConsentsViewImpl()

    /**
     * Lazy, so this activity is passed as the handler only after it has been constructed.
     */
    private val webViewClient by lazy {
        DelegateActionsWebViewClient(
            delegate = WebViewActionsActivityDelegate(),
            getUriSafely = GetUriSafely(),
            webViewActionHandler = this
        )
    }

    /**
     * Each supported action is launched with this activity as its view; any other WebViewAction
     * type throws IllegalArgumentException.
     */
    override fun handleAction(action: WebViewAction<*>) = when (action) {
        is OpenUriInBrowserWithWebViewFallback -> action.launch(view = this)
        is ReturnConsentToActivityAndCloseWebView -> action.launch(view = this)
        else -> throw IllegalArgumentException("This action is not supported by this view")
    }

    private fun WebView.init(client: WebViewClient) = with(consentsView) { init(client) }

    private fun WebView.loadConsentUrl() {
        with(consentsView) { loadConsentUrl() }
    }

    private fun Bundle.setConsentStringCookieFromBundle() {
        with(consentsView) { setConsentStringCookieFromBundle() }
    }

    override fun onBackPressed() {
        // Back presses are ignored when the intent was built with cancelable false; a missing
        // extra counts as cancelable.
        if (intent.getBooleanExtra("cancelable_key", true)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        findViewById<WebView>(R.id.consents_webview).init(webViewClient)
        intent?.extras?.setConsentStringCookieFromBundle()
        // With extras present but no force_orientation key, getInt gives 0 and that 0 is still
        // assigned; only null extras skip the assignment.
        intent?.extras?.getInt("force_orientation")?.let { requestedOrientation = it }
    }

    override fun onStart() {
        super.onStart()
        // Loading in onStart repeats the load each time the activity returns to the foreground.
        findViewById<WebView>(R.id.consents_webview).loadConsentUrl()
    }

    companion object {
        internal fun createIntent(context: Context, cancelable: Boolean, screenOrientation: Int) =
            Intent(context, ConsentsActivity::class.java).apply {
                putExtra("cancelable_key", cancelable)
                putExtra("force_orientation", screenOrientation)
            }
    }
}
