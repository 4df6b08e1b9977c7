/*
 * Keeps one WebView per message, keyed by its mail id or else its draft id, and hands it to list
 * cells together with a progress view. getWebView builds and loads a view on the first request,
 * and afterwards returns the same one, detached from its old parent. When the fragment is
 * destroyed, each cached view is destroyed and the maps are cleared. htmlPresentation must be
 * injected before the first getWebView call.
 */
package pl.wp.pocztao2.ui.customcomponents.messagelist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Inject
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.ui.customcomponents.webview.PocztaWebViewClient
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.tools.components.XdList

/**
 * The web views that show the bodies of a conversation's messages: each is built and loaded once
 * per message, and kept while the conversation screen lives, so rebinding a cell does not load it
 * again. A link in a message opens outside the app.
 */
class CellMessageWebViewCacher @AssistedInject constructor(
    @Assisted private val list: XdList,
    @Assisted private val activity: AppCompatActivity,
    @Assisted fragment: FragmentMessageList,
) {
    @Inject
    lateinit var htmlPresentation: MessageHtmlPresentation

    /**
     * Maps a message key to its web view and is filled only by getWebView.
     */
    private val webViews = mutableMapOf<String, WebView>()
    private val loaded = mutableSetOf<WebView>()
    /**
     * The progress view of the cell that last took each web view; onPageFinished hides it.
     */
    private val progresses = mutableMapOf<WebView, View>()

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                webViews.values.forEach(WebView::destroy)
                webViews.clear()
                progresses.clear()
            }
        })
    }

    @AssistedFactory
    interface Factory {
        fun create(list: XdList, activity: AppCompatActivity, fragment: FragmentMessageList): CellMessageWebViewCacher
    }

    /**
     * The progress view shows until the body has loaded.
     */
    fun getWebView(message: IMessage, progress: View): WebView {
        val webView = webViews.getOrPut(message.mailId ?: message.draftId.orEmpty()) { createWebView(message) }
        (webView.parent as? ViewGroup)?.removeView(webView)
        progresses[webView] = progress
        // A view whose page has already finished shows no progress, since onPageFinished has
        // already run for it.
        progress.visibility = if (webView in loaded) View.GONE else View.VISIBLE
        return webView
    }

    private fun createWebView(message: IMessage) = WebView(activity).apply {
        webViewClient = object : PocztaWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                loaded += view
                progresses[view]?.visibility = View.GONE
                // Asks the list to lay out again once the body is in place.
                list.requestLayout()
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                try {
                    // Every link is handed to another app and the web view itself never navigates,
                    // because true is returned even when no app can open the link.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())))
                } catch (e: ActivityNotFoundException) {
                    e.logThrowableWithTag(this)
                }
                return true
            }
        }
        val html = htmlPresentation.buildHtml(message, message.mailingInfo != null)
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }
}
