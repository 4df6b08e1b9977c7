/*
 * Builds a WebView that renders the given HTML ad and starts loading it during construction. The
 * view uses WpWebViewClient and has JavaScript, DOM storage, database storage, media playback
 * without a gesture, and third-party cookies turned on. The client writes load results into
 * mutableEvents, which is internal for that reason.
 */
package ad.creation

import ad.dispatch.AppContext
import android.annotation.SuppressLint
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

// Creates, loads, and manages the Wp ad WebView.
class WpWebView(
	private val appContext: AppContext,
	private val html: String
) : AdCreation {
	override val events: SharedFlow<AdLoadResult>
		get() = mutableEvents.asSharedFlow()
	internal val mutableEvents = MutableSharedFlow<AdLoadResult>(replay = 1)
	
	override val view: View
		get() = webView
	/**
	 * This must be set before init runs loadHtml, which is why it is declared above the init
	 * block.
	 */
	private val webView: WebView = createWebView()
	
	init {
		loadHtml()
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private fun createWebView(): WebView =
		WebView(appContext.context).apply view@{
			webViewClient = WpWebViewClient(this@WpWebView)
			settings.apply {
				@Suppress("SetJavaScriptEnabled")
				javaScriptEnabled = true
				domStorageEnabled = true
				databaseEnabled = true
				// For Video autoplay
				mediaPlaybackRequiresUserGesture = false
			}
			
			CookieManager.getInstance().apply {
				// It means WebView can write the cookies.
				setAcceptCookie(true)
				setAcceptThirdPartyCookies(this@view, true)
			}
			
		}
	
	// Load/display html.
	private fun loadHtml() {
		// The fixed base URL gives the page an origin for relative links and cookies, and the null
		// leaves no history URL.
		webView.loadDataWithBaseURL(
			"https://ssp.wp.pl",
			html,
			"text/html",
			"utf-8",
			null,
		)
	}
}
