/*
 * Shows a native link's details as a header bound to the link and a WebView that loads a fixed
 * widget page, then hands the link's form JSON to that page through JavaScript. The fragment
 * subscribes to the activity-scoped view model: nativeLink drives binding, and loadingState either
 * reveals the WebView or finishes the activity with an error toast. The inner WebViewClient
 * reports each page outcome back to the view model, whose state change then reaches the loading
 * subscription. Instances come from InstanceProvider, which stores the link as the Mavericks
 * argument from which the initial state is built.
 */
package pl.wp.pocztao2.ui.adverts

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink
import pl.wp.pocztao2.exceptions.webview.NoWebViewFoundException
import pl.wp.pocztao2.exceptions.webview.WebResourceLoadingException
import pl.wp.pocztao2.extensions.view.hide
import pl.wp.pocztao2.extensions.view.show
import pl.wp.pocztao2.ui.adverts.domain.ControlUrlSender
import pl.wp.pocztao2.ui.adverts.views.custom.NativeLinkDetailsHeader
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.utils.launcher.BrowserLauncher

class NativeLinkDetailsFragment : BaseMvRxFragment() {

    @Inject
    lateinit var errorToast: ErrorToast

    @Inject
    lateinit var browserLauncher: BrowserLauncher

    private val viewModel: NativeLinkDetailsViewModel by activityViewModel()

    private fun bindLink(nativeLink: NativeLink) {
        // The header is rebound on every nativeLink emission, but loadPage sets the WebView up
        // only on its first load.
        view?.findViewById<NativeLinkDetailsHeader>(R.id.native_link_details_header)?.bind(nativeLink)
        view?.findViewById<WebView>(R.id.native_link_details_webview)?.run {
            loadPage(this, nativeLink.formJson)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPage(webView: WebView, json: String) {
        webView.run {
            // url stays null until the first loadUrl, so later bindings reuse the loaded page and
            // its client instead of reloading.
            if (url == null) {
                // JavaScript must be enabled for the window.setData call that the client runs in
                // onPageFinished.
                settings.javaScriptEnabled = true
                webViewClient = NativeLinkDetailsWebViewClient(json)
                loadUrl("https://webmail.example/widgets/nativelink")
            }
        }
    }

    private fun revealWebView() {
        // Called on Success, swapping the progress indicator for the loaded WebView.
        requireView().findViewById<View>(R.id.native_link_details_webview).show()
        requireView().findViewById<View>(R.id.native_link_details_progress).hide()
    }

    private fun showError(error: Throwable) {
        activity?.finish()
        errorToast.showErrorToast(error)
    }

    private fun subscribeToLoading() {
        // selectSubscribe fires only when loadingState changes; Loading and Uninitialized fall
        // into the else branch and change nothing.
        viewModel.selectSubscribe(NativeLinkDetailsState::loadingState) {
            when (it) {
                is Fail -> showError(it.error)
                is Success -> revealWebView()
                else -> Unit
            }
        }
    }

    private fun subscribeToNativeLink() {
        viewModel.selectSubscribe(NativeLinkDetailsState::nativeLink) {
            bindLink(it)
        }
    }

    inner class NativeLinkDetailsWebViewClient(
        private val content: String
    ) : WebViewClient() {

        /**
         * Set by either error callback so that the later onPageFinished for the same failed load
         * does not report success; it is never reset for this client.
         */
        private var pageLoadFailed = false

        /**
         * The JSON is pasted in verbatim as a JavaScript literal, e.g. content {"a":1} gives
         * window.setData({"a":1}).
         */
        private fun buildScript(json: String): String = "window.setData($json)"

        private fun runScript(webView: WebView, script: String) {
            // No result callback is given, so whatever the script returns is ignored.
            webView.evaluateJavascript(script, null)
        }

        private fun openLink(url: String) {
            browserLauncher.startBrowserActivity(activity, url)
        }

        private fun reportLoadError(view: WebView?) {
            pageLoadFailed = true
            // originalUrl is null when the WebView itself is null.
            val error = WebResourceLoadingException(view?.originalUrl)
            viewModel.onLoadingFailed(error)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            if (pageLoadFailed) {
                return
            }

            // With no WebView the script cannot run, so this counts as a failed load.
            if (view == null) {
                val exception = NoWebViewFoundException()
                viewModel.onLoadingFailed(exception)
                return
            }

            // Success is recorded before the data is injected; in the view model it also triggers
            // sending the control URL.
            viewModel.onLoadingSucceeded()

            val script = buildScript(content)
            runScript(view, script)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            reportLoadError(view)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Only main-frame HTTP errors fail the page; errors on subresources loaded by the
            // widget are ignored.
            if (request?.isForMainFrame == true) {
                reportLoadError(view)
            }
        }

        // Links clicked inside the widget are opened in the external browser.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            openLink(url)
            return true
        }

        /**
         * Same handling as the String overload: returning true stops the WebView from navigating
         * and the URL goes to the external browser instead.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            openLink(url)
            return true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.native_link_details_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are injected here, before the subscriptions whose callbacks use errorToast and
        // browserLauncher.
        EntryPoints.get(requireContext().applicationContext, NativeLinkDetailsEntryPoint::class.java).inject(this)
        subscribeToNativeLink()
        subscribeToLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun invalidate() {
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NativeLinkDetailsEntryPoint {
        fun inject(fragment: NativeLinkDetailsFragment)
        /**
         * Used by the view model's factory, which cannot receive constructor injection from Hilt.
         */
        fun getControlUrlSender(): ControlUrlSender
    }

    class InstanceProvider {
        fun createFragment(nativeLink: NativeLink): NativeLinkDetailsFragment {
            val fragment = NativeLinkDetailsFragment()
            val arguments = Bundle().apply {
                // Mavericks passes this argument to the state's single-argument constructor.
                putSerializable(Mavericks.KEY_ARG, nativeLink)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
