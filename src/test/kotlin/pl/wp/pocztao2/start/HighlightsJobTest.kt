/*
 * Shows invoice and delivery highlight sheets over jan's inbox. highlights opens a conversation,
 * reads the highlights of its only message and closes it again; showSheet passes one highlight to
 * the app's dialog factory and returns the dialog that appears. The invoice test taps pay, runs
 * the payment screen to its success address, hands its result back to the inbox, then waits for
 * the success dialog and for the server to list the invoice as paid. The delivery test adds a
 * parcel mail to the server and checks both parcel sheets.
 */
package pl.wp.pocztao2.start

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.wp.mailserver.MailServer
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.highlights.Highlight
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection
import pl.wp.pocztao2.ui.activity.highlights.ActivityPayment
import pl.wp.pocztao2.ui.activity.highlights.PaymentSuccessActivityDialog
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsDialogFragmentFactory
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.HighlightBottomSheetCallback
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.HighlightDialogFragmentFactory
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.PaymentDetailsDialogFragmentFactory
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList

/**
 * The invoice and delivery highlights' sheets, shown on the inbox by the app's highlight dialog factory (as the contact
 * card's conversations show them) with the highlights of the stored mail; an invoice paid through the payment screen,
 * its success dialog and the invoice marked paid on the server.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class HighlightsJobTest {

    /** The highlights of the conversation's message, as the conversation screen reads them from the store. */
    private fun highlights(inbox: Activity, subject: String): HighlightsCollection {
        // Opening the conversation screen is what loads the message, with its highlights, from the
        // store.
        click(inbox, subject)
        val conversation = awaitText(inbox, subject, ActivityMessageList::class.java) as FragmentActivity
        // The conversation has to contain exactly one message; single throws for zero or more.
        val message = conversation.supportFragmentManager.fragments.filterIsInstance<FragmentMessageList>().single().conversation.messages.single()
        // The conversation is finished so the sheet is later shown over the inbox.
        conversation.finish()
        return message.highlightsCollection
    }

    private fun showSheet(inbox: Activity, highlight: Highlight): View {
        // The test does not check opening or closing, so both callbacks do nothing.
        val callback = object : HighlightBottomSheetCallback {
            override fun onHighlightOpened() = Unit
            override fun onHighlightClosed() = Unit
        }
        HighlightDialogFragmentFactory(PaymentDetailsDialogFragmentFactory(), DeliveryDetailsDialogFragmentFactory())
            .show((inbox as FragmentActivity).supportFragmentManager, highlight, callback)
        // Lets the dialog's fragment transaction run before the shown dialogs are read.
        step()
        return shownDialogs().first()
    }

    @Test
    fun anInvoicePaidFromItsSheetShowsTheSuccessAndIsPaidOnTheServer() {
        val inbox = signIn("jan@mail.example", "jan-secret", "Your invoice for April")
        val sheet = showSheet(inbox, highlights(inbox, "Your invoice for April").invoiceHighlights.single())
        assertTrue(visibleTexts(sheet).containsAll(listOf("Power Co", "Invoice 04/2024")))
        sheet.findViewById<View>(R.id.payment_highlight_sheet_content_pay_btn).performClick()
        // The pay button starts an activity; its intent is captured here and launched as the
        // payment screen.
        val paying = awaitStartedActivity()
        val payment = launch(paying) as ActivityPayment
        // The payment provider's page (not rebuilt) ends on the success address that the app handed it.
        shadowOf(payment.webView).webViewClient.shouldOverrideUrlLoading(payment.webView, "https://mail.example/success")
        // Delivers the payment screen's result code and data to the inbox, as if the inbox had
        // started it for a result.
        shadowOf(inbox).receiveResult(paying, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        awaitText(inbox, "Opłacono Power Co: Invoice 04/2024", PaymentSuccessActivityDialog::class.java)
        // Polls the server's listing until the invoice highlight in it has paid set to true.
        awaitServer {
            val listing = askServer("jan@mail.example", "jan-secret", "POST", "/api/v4/mobile/listing_info", """{"folder": "classic.main"}""")
            listing.getJSONObject("data").getJSONArray("highlights").toString().contains(""""paid":true""")
        }
    }

    @Test
    fun aDeliverysSheetShowsTheParcel() {
        // A parcel mailed two days ago, due 3 days and 6 hours from now: its sheet counts the days to that deadline.
        val now = System.currentTimeMillis() / 1000
        // The mail is dated two days back and due in 3 days and 6 hours, so 3.25 days remain and
        // the sheet is expected to show 3 days. It is loaded before signing in.
        server.load(JSONObject("""{"messages": [{"from": {"name": "Parcel Lockers", "email": "parcels@lockers.example"}, "to": ["jan@mail.example"],
            "subject": "Your seeds are waiting", "body": "<p>Your parcel from Seed Shop waits in locker WAW12B.</p>", "date": ${now - 2 * 86_400},
            "highlights": {"deliveries": [{"sender": "Seed Shop", "carrier_type": "locker", "point_id": "WAW12B", "parcel_id": "620098765432",
            "pickup_code": "771204", "phone": "+48 600 200 300", "status": "ready_to_pickup", "timelimit": ${now + 3 * 86_400 + 6 * 3_600},
            "latitude": 52.23, "longitude": 21.01, "qr_url": "https://lockers.example/qr/620098765432.png"}]}}]}"""))
        val inbox = signIn("jan@mail.example", "jan-secret", "Your parcel is waiting")
        val sheet = showSheet(inbox, highlights(inbox, "Your parcel is waiting").deliveryHighlights.single())
        // These values are not in the JSON loaded above: they belong to a parcel mail that the
        // server already held, and it is still there after the load.
        assertTrue(visibleTexts(sheet).containsAll(listOf("Shop News", "482913", "620012345678", "KRA01A")))
        val seeds = showSheet(inbox, highlights(inbox, "Your seeds are waiting").deliveryHighlights.single())
        // Passes the shown texts as the message, so a failure lists what the sheet contained.
        assertTrue(visibleTexts(seeds).toString(), visibleTexts(seeds).containsAll(listOf("Seed Shop", "771204", "3 dni na odbiór")))
    }

    companion object {
        private lateinit var server: MailServer

        @JvmStatic
        @BeforeClass
        fun startMailService() {
            // Kept so the delivery test can load its mail into the running server.
            server = startMailServer()
        }
    }
}
