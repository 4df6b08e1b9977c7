/*
 * Shows a bundled captcha page in a WebView and closes with RESULT_OK once the server accepts the
 * answer. The pre-navigation step creates the captcha client. The post-navigation step then
 * fetches the public key on the worker scheduler and injects it into captcha.html. It loads the
 * page, waits for the page's response, submits it, stores the verdict and finishes. Load errors
 * other than 404, a lost connection and stream failures all close the screen without an OK result.
 * finish() is the one place that sets the result and releases the client.
 */
package pl.wp.pocztao2.ui.activity.captcha

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import dev.braletia.vbpd.viewBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.pocztao2.R
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.commons.eventmanager.EventBinder
import pl.wp.pocztao2.commons.events.ConnectionChangedEvent
import pl.wp.pocztao2.commons.extensions.readStream
import pl.wp.pocztao2.databinding.ActivityCaptchaBinding
import pl.wp.pocztao2.domain.cookies.AddCaptchaCookiesToWebView
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import pl.wp.pocztao2.exceptions.api.ServerErrorException
import pl.wp.pocztao2.statistics.StatsSender
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.scriptorium.logThrowableWithTag

@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class CaptchaActivity : Hilt_CaptchaActivity() {
    /**
     * Read only by finish(). It becomes true only when the server accepts the answer, and every
     * failure path sets it false so the screen closes without RESULT_OK.
     */
    private var captchaSolved = false

    override val layoutId: Int
        get() = R.layout.activity_captcha

    private val binding by viewBinding(ActivityCaptchaBinding::bind)

    @Inject
    lateinit var apiManager: ApiManager

    @Inject
    lateinit var threadManager: ThreadManager

    @Inject
    lateinit var statsSender: StatsSender

    @Inject
    lateinit var eventBinder: EventBinder

    @Inject
    lateinit var errorToast: ErrorToast

    @Inject
    lateinit var addCaptchaCookiesToWebView: AddCaptchaCookiesToWebView

    override fun onPreNavigationSetup() {
        // The client must exist before onPostNavigationSetup, which attaches it to the WebView and
        // subscribes to its captchaResult.
        webViewClient = CaptchaWebViewClient({ showWebView() }, { reportCaptchaError(it) })
        statsSender.trackScreenStart(CaptchaActivity::class.java)
        // Unregistered in onDestroy; a lost connection closes the screen through
        // onConnectionChanged.
        eventBinder.addObjectHandler(ConnectionChangedEvent::class.java) { onConnectionChanged(it.isConnected) }.register()
    }

    override fun onPostNavigationSetup() {
        // Cookies are added before the page is loaded further down the chain.
        addCaptchaCookiesToWebView.addCaptchaCookies()
        webViewClient?.setup(binding.webView)
        val captchaKey = apiManager.getCaptchaPublicKey()
            .subscribeOn(threadManager.scheduler)

        // Chain: key, then HTML with the key injected, then page load, then wait for the page's
        // answer and submit it, then the server's true or false, delivered on the main thread.
        captchaKey
            .map { readStream(assets.open("captcha.html")).injectCaptchaKey(it.key) }
            .doOnSuccess { loadHtmlInWebView(it) }
            .flatMap { observeCaptchaResult() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A false verdict also closes the screen, only without RESULT_OK.
                captchaSolved = it
                finish()
            }, {
                // Any failure closes the screen after a log and a toast: fetching the key, reading
                // the asset or submitting the answer.
                it.logThrowableWithTag(this)
                errorToast.showErrorToast(it)
                finish()
            })
            .also(::addDisposable)
    }

    /**
     * Replaces every occurrence of the marker; if the marker is absent the page is returned
     * unchanged.
     */
    fun String.injectCaptchaKey(key: String) = replace("CAPTCHA_KEY_PLACEHOLDER", key)

    fun loadHtmlInWebView(html: String) {
        // doOnSuccess calls this before observeOn, on the worker scheduler, so the WebView call is
        // posted through postOnHandler instead of made directly.
        postOnHandler {
            // Relative URLs in the bundled page resolve against this base URL: the mail service's
            // address, which the system property pl.wp.data.baseUrl replaces when set.
            val baseUrl = System.getProperty(GetBaseUrl.BASE_URL_PROPERTY)?.let { it.trimEnd('/') + "/" }
            binding.webView.loadDataWithBaseURL(baseUrl ?: "https://mail.example/", html, "text/html", "utf-8", null)
        }
    }

    /**
     * Emits when the page passes its response to the bridge, switches to the spinner, submits the
     * response and maps the reply to isSuccess. It is null when no client has been created yet.
     */
    fun observeCaptchaResult(): Single<Boolean>? = webViewClient
        ?.captchaResult
        ?.doOnSuccess { showLoading() }
        ?.flatMap { apiManager.submitCaptcha(it).subscribeOn(threadManager.scheduler) }
        ?.map { it.isSuccess }

    private var webViewClient: CaptchaWebViewClient? = null

    /**
     * Called from inside the captcha stream, which runs off the main thread, so the view change is
     * posted.
     */
    fun showLoading() {
        threadManager.postToMainThread {
            binding.webView.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
        }
    }

    private fun showWebView() {
        threadManager.postToMainThread {
            binding.webView.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * The client also calls this with 504 from its timeout. A null code is neither 404 nor 403, so
     * it shows a toast and closes.
     */
    fun reportCaptchaError(errorCode: Int?) {
        threadManager.postToMainThread {
            // A 404 is only logged; any other error closes the screen, a 403 without a toast
            if (errorCode != 404) {
                captchaSolved = false
                if (errorCode != 403) {
                    errorToast.showErrorToast(ServerErrorException())
                }
                finish()
            }
            // Logged for every code, including 404.
            NetworkErrorException("Error occured during Captcha with code $errorCode").logThrowableWithTag(this)
        }
    }

    /**
     * The result and the success event are set in one place. Disposing the client's timer and
     * dropping its callbacks stops late WebView events from reaching a finishing activity.
     */
    override fun finish() {
        if (captchaSolved) {
            setResult(RESULT_OK)
            statsSender.sendEvent("CustomStats.Captcha.SUCCESS")
        }
        webViewClient?.onDestroy()
        super.finish()
    }

    /**
     * Only a lost connection matters; a restored connection is ignored.
     */
    fun onConnectionChanged(isConnectionAvailable: Boolean) {
        if (!isConnectionAvailable) {
            captchaSolved = false
            errorToast.showErrorToast(NoConnectionException())
            finish()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, CaptchaActivity::class.java)
        }
    }

    override fun onBackPressed() {
        statsSender.sendEvent("CustomStats.Captcha.CANCELED")
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Pairs with the registration in onPreNavigationSetup.
        eventBinder.unregister()
        super.onDestroy()
    }
}
