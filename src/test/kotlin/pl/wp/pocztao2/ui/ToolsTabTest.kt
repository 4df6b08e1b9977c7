package pl.wp.pocztao2.ui

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.start.StartApp
import pl.wp.pocztao2.start.askServer
import pl.wp.pocztao2.start.awaitServer
import pl.wp.pocztao2.start.awaitText
import pl.wp.pocztao2.start.click
import pl.wp.pocztao2.start.signIn
import pl.wp.pocztao2.start.startMailServer
import pl.wp.pocztao2.ui.activity.contacts.ActivityContactCard

/** The tools tab of the signed-in app: the newsletter senders with their unsubscribing, and the contacts. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class ToolsTabTest {

    @Test
    fun mailingsListTheNewsletterSendersAndUnsubscribingTakesTheSenderOffOnTheServer() {
        val main = signIn("anna@mail.example", "anna-secret", "Narzędzia", consents = true)
        click(main, "Narzędzia")
        click(awaitText(main, "Listy mailingowe"), "Listy mailingowe")
        click(awaitText(main, "Shop News"), "Wypisz się")
        // the confirmation dialog
        click(main, "Wypisz")
        awaitServer { askServer("anna@mail.example", "anna-secret", "POST", "/api/v1/newslettermanager/list", "{}").getJSONArray("senders").length() == 0 }
        awaitText(main, "Nie masz żadnych mailingów.")
    }

    @Test
    fun contactsListTheAccountsContactsAndOneOpensItsCard() {
        askServer("anna@mail.example", "anna-secret", "PUT", "/api/v1/mobile/abook", "BEGIN:VCARD\nVERSION:3.0\nFN:Jan Kowalski\nEMAIL:jan@mail.example\nEND:VCARD\n")
        val main = signIn("anna@mail.example", "anna-secret", "Narzędzia", consents = true)
        click(main, "Narzędzia")
        click(awaitText(main, "Kontakty"), "Kontakty")
        click(awaitText(main, "jan@mail.example"), "Jan Kowalski")
        assertTrue(awaitText(main, "Wiadomości") is ActivityContactCard)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
