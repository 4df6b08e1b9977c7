package pl.wp.pocztao2.ui

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.start.StartApp
import pl.wp.pocztao2.start.askServer
import pl.wp.pocztao2.start.awaitDialog
import pl.wp.pocztao2.start.awaitServer
import pl.wp.pocztao2.start.awaitText
import pl.wp.pocztao2.start.click
import pl.wp.pocztao2.start.signIn
import pl.wp.pocztao2.start.startMailServer
import pl.wp.pocztao2.start.visibleTexts
import pl.wp.pocztao2.ui.activity.contacts.ActivityContactCard
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList

/**
 * The tools tab of the signed-in app: the newsletter senders with their unsubscribing, and the contacts, whose card
 * lists the contact's conversations: one opens in the conversation screen, an invoice's chip in the invoice's sheet.
 */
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
    fun contactsListTheAccountsContactsAndASendersCardOpensItsConversationAndItsInvoicesSheet() {
        askServer("jan@mail.example", "jan-secret", "PUT", "/api/v1/mobile/abook", "BEGIN:VCARD\nVERSION:3.0\nFN:Power Co\nEMAIL:bills@power.example\nEND:VCARD\n")
        val main = signIn("jan@mail.example", "jan-secret", "Narzędzia")
        click(main, "Narzędzia")
        click(awaitText(main, "Kontakty"), "Kontakty")
        click(awaitText(main, "bills@power.example"), "Power Co")
        // The card's "Wiadomości" lists the sender's conversation (its subject and snippet in one row) with the invoice's chip.
        val card = awaitText(main, "Your invoice for April", ActivityContactCard::class.java)
        click(card, "Your invoice for April Please pay 120.50 PLN by May 20.")
        awaitText(card, "Your invoice for April", ActivityMessageList::class.java).finish()
        // The chip's card takes the tap itself, as a clickable view in the chips' strip does (the helper's click would
        // hand it to the strip's item click).
        (card.findViewById<View>(R.id.highlight_amount).parent as View).performClick()
        assertTrue(visibleTexts(awaitDialog("Invoice 04/2024")).containsAll(listOf("Power Co", "Invoice 04/2024")))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
