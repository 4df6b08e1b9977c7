/*
 * Tests the settings tab and the screens it opens in the signed-in app against the test mail
 * server. Each test goes through openSettings, then drives screens by their visible texts. The
 * screens save their values only when they are left, so each back press is followed by a run of
 * step calls before askServer checks the stored value. The mail server is started once for the
 * class, before any test.
 */
package pl.wp.pocztao2.ui

import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.start.StartApp
import pl.wp.pocztao2.start.askServer
import pl.wp.pocztao2.start.awaitStartedActivity
import pl.wp.pocztao2.start.awaitText
import pl.wp.pocztao2.start.click
import pl.wp.pocztao2.start.framesAtOnce
import pl.wp.pocztao2.start.launch
import pl.wp.pocztao2.start.signIn
import pl.wp.pocztao2.start.startMailServer
import pl.wp.pocztao2.start.step
import pl.wp.pocztao2.start.visibleTexts
import pl.wp.pocztao2.ui.activity.login.ActivityLogin
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAutoresponder
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsSendOpinion

/** The settings tab of the signed-in app and the settings screens that it opens. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class SettingsTabTest {

    /**
     * Waiting for the account's address makes sure the tab has loaded the user's data before a
     * test clicks its rows.
     */
    private fun openSettings() = signIn("anna@mail.example", "anna-secret", "Ustawienia", consents = true).also {
        click(it, "Ustawienia")
        awaitText(it, "anna@mail.example")
    }

    @Test
    fun settingsShowTheAccountAndOpenTheAutoresponderAndOpinionScreens() {
        val main = openSettings()
        awaitText(main, "Anna Nowak")
        click(main, "Autoodpowiedź")
        // awaitText returns the activity that shows the awaited text, which is how the test gets
        // the autoresponder screen it opened by the click.
        val autoresponder = awaitText(main, "grudnia")
        assertTrue(autoresponder is ActivitySettingsAutoresponder)
        // The subject typed is the one saved on leaving.
        autoresponder.findViewById<EditText>(R.id.fragment_settings_auto_responder_edittext_topic).setText("Urlop")
        autoresponder.onBackPressed()
        // The steps let the save request reach the server before the subject is read back from it.
        repeat(20) { step() }
        assertEquals("Urlop", askServer("anna@mail.example", "anna-secret", "GET", "/api/v1/mobile/autoresponder").getJSONObject("data").getString("subject"))
        click(main, "Wyślij opinię")
        assertTrue(awaitText(main, "Dołącz dane urządzenia") is ActivitySettingsSendOpinion)
    }

    @Test
    fun signatureThemeAndBindersChangedInTheirScreensAreSaved() {
        askServer("anna@mail.example", "anna-secret", "PUT", "/api/v1/mobile/signature", """{"signature":"Pozdrawiam, Anna"}""")
        val main = openSettings()
        // Left before its signature has loaded (its delivery to the main thread held), the screen keeps the stored one.
        RxAndroidPlugins.setMainThreadSchedulerHandler { TestScheduler() }
        click(main, "Podpis")
        val unloaded = awaitText(main, "Podpis")
        RxAndroidPlugins.reset()
        unloaded.onBackPressed()
        repeat(20) { step() }
        assertEquals("Pozdrawiam, Anna", askServer("anna@mail.example", "anna-secret", "GET", "/api/v1/mobile/signature").getJSONObject("data").getString("signature"))
        click(main, "Podpis")
        // This time the steps run before editing, so the loaded signature is already in the field
        // and the text set next replaces it instead of being overwritten by the load.
        val footer = awaitText(main, "Podpis").also { repeat(20) { step() } }
        footer.findViewById<EditText>(R.id.activity_settings_footer_edittext).setText("Anna, mail.example")
        footer.onBackPressed()
        click(main, "Segregator")
        val binders = awaitText(main, "Tryb segregatorów")
        click(binders, "Uproszczony")
        (binders as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Forty steps cover the saves of both the signature and the binder screens before the
        // server is queried for each.
        repeat(40) { step() }
        assertEquals("Anna, mail.example", askServer("anna@mail.example", "anna-secret", "GET", "/api/v1/mobile/signature").getJSONObject("data").getString("signature"))
        assertEquals("simplified", askServer("anna@mail.example", "anna-secret", "GET", "/api/v1/options/segregator").getJSONObject("data").getString("segregator.mode"))
        click(main, "Wygląd")
        // The stored theme sets the app's night mode, and AppCompat recreates the screens for it.
        framesAtOnce = true
        click(awaitText(main, "Ciemny"), "Ciemny")
        framesAtOnce = false
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun loggingOutInTheAccountScreenGoesBackToTheLoginScreen() {
        val main = openSettings()
        click(main, "Konto")
        val account = awaitText(main, "Wyloguj")
        click(account, "Wyloguj")
        // Logging out asks for confirmation. The confirm button is found by the app's own string
        // resource rather than by a literal.
        click(account, account.getString(R.string.dialog_confirm))
        // After logout the app starts a new activity. awaitStartedActivity takes its intent,
        // launch starts it, and the login screen is expected from it.
        val login = awaitText(launch(awaitStartedActivity()), "Zaloguj się przez 1login", ActivityLogin::class.java)
        // the app runs on: an uncaught exception would end its process (Crashlytics' handler)
        repeat(40) { step() }
        assertTrue("Zaloguj się przez 1login" in visibleTexts(login.window.decorView))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
