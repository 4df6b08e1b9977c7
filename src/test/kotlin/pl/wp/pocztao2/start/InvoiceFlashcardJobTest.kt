package pl.wp.pocztao2.start

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.ui.activity.highlights.ActivityPayment
import pl.wp.pocztao2.ui.activity.highlights.PaymentSuccessActivityDialog

/**
 * The inbox's invoice flashcard: its "Zapłać" opens the invoice's payment, whose success marks the invoice paid on the
 * server, and the app runs on: the card then opens the stored invoice's sheet, paid.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class InvoiceFlashcardJobTest {

    private fun awaitDialog(text: String): View {
        repeat(100) {
            shownDialogs().firstOrNull { text in visibleTexts(it) }?.let { return it }
            step()
        }
        error("no dialog shows \"$text\"; shown: ${shownDialogs().map(::visibleTexts)}")
    }

    @Test
    fun theFlashcardsPaymentMarksTheInvoicePaidAndTheCardOpensItsSheet() {
        val inbox = signIn("jan@mail.example", "jan-secret", "Zapłać")
        click(inbox, "Zapłać")
        val paying = awaitStartedActivity()
        val payment = launch(paying) as ActivityPayment
        // The payment provider's page (not rebuilt) ends on the success address that the app handed it.
        shadowOf(payment.webView).webViewClient.shouldOverrideUrlLoading(payment.webView, "https://mail.example/success")
        shadowOf(inbox).receiveResult(paying, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        click(awaitText(inbox, "Opłacono Power Co: Invoice 04/2024", PaymentSuccessActivityDialog::class.java), "OK")
        awaitServer {
            val listing = askServer("jan@mail.example", "jan-secret", "POST", "/api/v4/mobile/listing_info", """{"folder": "classic.main"}""")
            listing.getJSONObject("data").getJSONArray("highlights").toString().contains(""""paid":true""")
        }

        click(inbox, "Kwota")
        assertTrue(visibleTexts(awaitDialog("Invoice 04/2024")).containsAll(listOf("Power Co", "Opłacona")))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
