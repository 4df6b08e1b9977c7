/*
 * Drives the captcha WebView. It enables JavaScript, exposes a bridge object named
 * CaptchaInterface, and turns page events into two callbacks and one Single. The first page start
 * arms a 25-second timer that reports 504 through onError unless the page calls captchaLoaded
 * first, which cancels the timer and fires onLoaded. Resource, HTTP and timeout errors all reach
 * onError through notifyError, with null when no code is known. The page's answer arrives through
 * responseReceived and completes captchaResult once. onDestroy cancels the timer and drops both
 * callbacks.
 */
package pl.wp.pocztao2.ui.activity.captcha

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.TimeUnit

open class CaptchaWebViewClient(
    internal var onLoaded: (() -> Unit)? = {},
    internal var onError: ((Int?) -> Unit)? = {}
) : WebViewClient() {

    internal val javaScriptInterface = JavaScriptInterface()
    private val captchaSubject: SingleSubject<String> = SingleSubject.create()
    // Makes the timer start only on the first onPageStarted, not on later navigations or reloads.
    private var timeoutProgress = true
    internal var timeoutDisposable: Disposable? = null

    // A SingleSubject keeps its value, so a subscriber that arrives after responseReceived still
    // gets it; later responses are ignored.
    open val captchaResult: Single<String>
        get() = captchaSubject

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    fun setup(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(javaScriptInterface, javaScriptInterface.interfaceName)
        webView.webViewClient = this
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (timeoutProgress) {
            startTimeout()
            timeoutProgress = false
        }
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        notifyError(errorCode)
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        notifyError(error?.errorCode)
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        notifyError(errorResponse?.statusCode)
        super.onReceivedHttpError(view, request, errorResponse)
    }

    // Reports a 504 unless the captcha page signals it has loaded within 25 seconds
    private fun startTimeout() {
        timeoutDisposable = Maybe.timer(25, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeBy(
                        onError = { notifyError(504) },
                        onSuccess = { notifyError(504) }
                )
    }

    // After this, errors and load signals that arrive late do nothing, because both callbacks are
    // null.
    internal open fun onDestroy() {
        timeoutDisposable?.dispose()
        onLoaded = null
        onError = null
    }

    private fun notifyError(errorCode: Int?) {
        onError?.invoke(errorCode)
    }

    inner class JavaScriptInterface {
        val interfaceName = "CaptchaInterface"

        @JavascriptInterface
        fun captchaLoaded() {
            timeoutDisposable?.dispose()
            onLoaded?.invoke()
        }

        @JavascriptInterface
        fun responseReceived(response: String) {
            // Bridge methods run on the WebView's JavaScript thread, so captchaResult subscribers
            // continue on that thread unless they switch.
            captchaSubject.onSuccess(response)
        }
    }
}
