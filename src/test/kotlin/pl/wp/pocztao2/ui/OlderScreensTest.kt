package pl.wp.pocztao2.ui

import android.content.Intent
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.start.StartApp
import pl.wp.pocztao2.start.awaitText
import pl.wp.pocztao2.start.launch
import pl.wp.pocztao2.start.signIn
import pl.wp.pocztao2.start.startMailServer
import pl.wp.pocztao2.ui.activity.attachments.ActivityAddAttachmentMessage
import pl.wp.pocztao2.ui.activity.highlights.onboarding.InvoiceOnboardingDialogActivity
import pl.wp.pocztao2.ui.activity.login.ActivityRecoverPassword
import pl.wp.pocztao2.ui.activity.login.ActivityRegister
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsDeveloperOptions
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsPrivacy
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsRulesAndTerms

/**
 * The older screens, which nothing in the program starts (the login screen and the options tab open their pages in the
 * browser), and the attachment picker and invoice onboarding, whose intents only the manifest names: each opens from
 * its own intent with its title (the picker with its camera and video items). Their base sends a screen up with no
 * signed-in user back to the login screen, so the user is signed in first.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class OlderScreensTest {

    @Test
    fun theOlderScreensOpenWithTheirTitles() {
        val main = signIn("jan@mail.example", "jan-secret", "Poczta")
        mapOf(
            ActivityRecoverPassword::class.java to "Odzyskiwanie hasła",
            ActivityRegister::class.java to "Załóż konto",
            ActivitySettingsPrivacy::class.java to "Prywatność",
            ActivitySettingsRulesAndTerms::class.java to "Regulamin",
            ActivitySettingsDeveloperOptions::class.java to "Reset push",
            ActivityAddAttachmentMessage::class.java to "Zrób zdjęcie",
            InvoiceOnboardingDialogActivity::class.java to "",
        ).forEach { (screen, title) -> awaitText(launch(Intent(main, screen)), title, screen) }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
