package ad.creation

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import util.logMessage

// Tunes actions and events for WpAdView.
class WpWebViewClient(private val adView: WpWebView) : WebViewClient() {
	/**
	 * Always returns true, so the WebView never navigates itself; links open externally instead.
	 */
	override fun shouldOverrideUrlLoading(
		view: WebView,
		request: WebResourceRequest,
	) = handleUrl(view, request.url.toString()).let { true }
	
	/**
	 * Older entry point, handled the same as the request-based one.
	 */
	@Suppress("OVERRIDE_DEPRECATION")
	@Deprecated("Deprecated in Java")
	override fun shouldOverrideUrlLoading(
		view: WebView,
		url: String,
	) = handleUrl(view, url).let { true }
	
	// Reports a successful load once the page content becomes visible.
	override fun onPageCommitVisible(view: WebView?, url: String?) {
		adView.mutableEvents.tryEmit(AdLoadResult.Success)
	}
	
	override fun onReceivedError(
		view: WebView?,
		request: WebResourceRequest?,
		error: WebResourceError?,
	) {
		// Errors for the main frame report Fail; subresource errors are ignored.
		if (request?.isForMainFrame != false) {
			adView.mutableEvents.tryEmit(AdLoadResult.Fail)
		}
	}
	
	private companion object {
		private fun handleUrl(view: WebView, url: String) {
			// Opens the URL in an external app.
			val act = Intent(Intent.ACTION_VIEW, Uri.parse(url))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			// Without a matching app, startActivity throws; runCatching stops the crash and logs
			// the outcome.
			val res = runCatching {
				view.context.startActivity(act)
			}
			logMessage("WpCreation", "handleUrl: $res")
		}
	}
}
