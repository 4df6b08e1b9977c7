/*
 * Drives the signed-in app's premium tab against the test mail server. It signs in with consents,
 * opens the tab and waits for the packet list with the store's prices, then starts buying the
 * first packet. askServer reads the account's ad-free expiry from the server itself, so the test
 * can show that a purchase the user cancels changes neither the dialogs on screen nor what the
 * account was granted.
 */
package pl.wp.pocztao2.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.start.StartApp
import pl.wp.pocztao2.start.askServer
import pl.wp.pocztao2.start.awaitText
import pl.wp.pocztao2.start.click
import pl.wp.pocztao2.start.shownDialogs
import pl.wp.pocztao2.start.signIn
import pl.wp.pocztao2.start.startMailServer
import pl.wp.pocztao2.start.step
import pl.wp.pocztao2.start.visibleTexts

/** The premium tab of the signed-in app: the mail server's packets priced by the store (the billing stand-in's catalogue). */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class PremiumTabTest {

    /**
     * Reads the expiry straight from the server rather than from the app, so it reflects only what
     * the server actually granted.
     */
    private fun premiumUntil() = askServer(EMAIL, PASSWORD, "GET", "/api/v1/options/account.adsfree")
        .getJSONObject("data").getString("account.adsfree.expired_time")

    @Test
    fun premiumTabListsTheServersPacketsAtTheStoresPricesAndTheirPurchaseEndsUnpaid() {
        val main = signIn(EMAIL, PASSWORD, "Premium", consents = true)
        click(main, "Premium")
        awaitText(main, "Brak reklam na liście wiadomości")
        // Waiting for a price, not just the header, gives the store's prices time to arrive before
        // the containsAll check reads the screen all at once.
        awaitText(main, "89.99 zł")
        assertTrue(visibleTexts(main.window.decorView).containsAll(listOf("1 miesiąc", "9.99 zł", "12 miesięcy", "89.99 zł")))

        // The first packet's; the store's purchase screen ends with the user cancelling: nothing is shown or granted.
        val dialogs = shownDialogs().map(::visibleTexts)
        click(main, "Wybierz")
        // Twenty steps let the purchase flow run to its end before the dialogs and the button are
        // compared with their state before the click.
        repeat(20) { step() }
        assertEquals(dialogs, shownDialogs().map(::visibleTexts))
        assertTrue("Wybierz" in visibleTexts(main.window.decorView))
        assertEquals("1970-01-01", premiumUntil())
    }

    companion object {
        private const val EMAIL = "anna@mail.example"
        private const val PASSWORD = "anna-secret"

        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
