package pl.wp.pocztao2.ui

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.start.StartApp
import pl.wp.pocztao2.start.awaitText
import pl.wp.pocztao2.start.click
import pl.wp.pocztao2.start.signIn
import pl.wp.pocztao2.start.startMailServer

/** The premium tab of the signed-in app: the packages screen (billing answers unpaid, so none is bought). */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class PremiumTabTest {

    @Test
    fun premiumTabShowsThePackagesAndWhatTheyGive() {
        val main = signIn("anna@mail.example", "anna-secret", "Premium", consents = true)
        click(main, "Premium")
        awaitText(main, "Pakiety premium")
        awaitText(main, "Brak reklam na liście wiadomości")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
