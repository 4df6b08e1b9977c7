package pl.wp.pocztao2.start

import android.app.Activity
import android.webkit.WebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.wp.mailserver.MailServer
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.captcha.CaptchaActivity
import pl.wp.pocztao2.ui.activity.captcha.CaptchaWebViewClient
import pl.wp.pocztao2.ui.activity.login.ActivityLogin

/**
 * The captcha screen, opened with its own intent (nothing in the app starts it: a blocked account's answer ends the
 * session): it loads its page with the mail server's captcha key, and closes with success once the server takes the
 * page's answer. A blocked account's session ends: the app goes back to the login screen and runs on.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class CaptchaJobTest {

    @Test
    fun theCaptchaPageCarriesTheServersKeyAndItsAnswerIsAccepted() {
        val captcha = launch(CaptchaActivity.createIntent(signIn("anna@mail.example", "anna-secret", "Poczta", consents = true)))
        val page = shadowOf(captcha.findViewById<WebView>(R.id.webView))
        repeat(100) { if (page.lastLoadDataWithBaseURL == null) step() }
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("'sitekey': 'mailserver-captcha'"))
        // The page's script hands over the solved captcha's answer.
        (page.getJavascriptInterface("CaptchaInterface") as CaptchaWebViewClient.JavaScriptInterface).responseReceived("solved")
        repeat(100) { if (!captcha.isFinishing) step() }
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).resultCode)
    }

    @Test
    fun aBlockedAccountIsSignedOutToTheLoginScreenAndTheAppRunsOn() {
        signIn("jan@mail.example", "jan-secret", "Your invoice for April")
        server.load(JSONObject("""{"accounts": [{"email": "jan@mail.example", "password": "jan-secret", "blocked": true}]}"""))
        val login = awaitText(launch(launcherIntent()), "Zaloguj się przez 1login", ActivityLogin::class.java)
        runMainLooper(2000)
        assertTrue("Zaloguj się przez 1login" in visibleTexts(login.window.decorView))
    }

    companion object {
        private lateinit var server: MailServer

        @JvmStatic
        @BeforeClass
        fun startMailService() {
            server = startMailServer()
        }
    }
}
