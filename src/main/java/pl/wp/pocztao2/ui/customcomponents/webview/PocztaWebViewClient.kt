package pl.wp.pocztao2.ui.customcomponents.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient

/**
 * The app's web view client: the requests of the mail service that a page makes go through the
 * app's own HTTP client (its session cookies), the rest load as usual.
 */
open class PocztaWebViewClient : WebViewClient() {

    private var requestInterceptor: WebViewRequestInterceptor? = null

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        interceptor(view).interceptRequest(request) ?: super.shouldInterceptRequest(view, request)

    private fun interceptor(view: WebView): WebViewRequestInterceptor =
        requestInterceptor ?: WebViewRequestInterceptor(
            EntryPointAccessors.fromApplication(view.context.applicationContext, PocztaWebViewEntryPoint::class.java)
                .getOkHttpClient()
        ).also { requestInterceptor = it }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PocztaWebViewEntryPoint {
        fun getOkHttpClient(): OkHttpClient
    }
}
