package pl.wp.pocztao2.start

import android.app.Activity
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.captcha.CaptchaActivity
import pl.wp.pocztao2.ui.activity.captcha.CaptchaWebViewClient

/**
 * The captcha screen, opened with its own intent (nothing in the app starts it: a blocked account's answer ends the
 * session): it loads its page with the mail server's captcha key, and closes with success once the server takes the
 * page's answer.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class CaptchaJobTest {

    @Test
    fun theCaptchaPageCarriesTheServersKeyAndItsAnswerIsAccepted() {
        val captcha = launch(CaptchaActivity.createIntent(signIn("anna@mail.example", "anna-secret", "Poczta")))
        val page = shadowOf(captcha.findViewById<WebView>(R.id.webView))
        repeat(100) { if (page.lastLoadDataWithBaseURL == null) step() }
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("'sitekey': 'mailserver-captcha'"))
        // The page's script hands over the solved captcha's answer.
        (page.getJavascriptInterface("CaptchaInterface") as CaptchaWebViewClient.JavaScriptInterface).responseReceived("solved")
        repeat(100) { if (!captcha.isFinishing) step() }
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).resultCode)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
