package pl.wp.pocztao2.start

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.highlights.ActivityPayment
import pl.wp.pocztao2.ui.activity.highlights.PaymentSuccessActivityDialog

/**
 * The inbox's invoice flashcard: its "Zapłać" opens the invoice's payment, whose success marks the invoice paid on the
 * server, and the app runs on: the card then opens the stored invoice's sheet, paid, whose invoice details open the
 * invoice's file, downloaded from the server.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class InvoiceFlashcardJobTest {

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

        // Robolectric keeps the public folders (Download) apart from the external storage that the FileProvider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        click(inbox, "Kwota")
        val sheet = awaitDialog("Invoice 04/2024")
        assertTrue(visibleTexts(sheet).containsAll(listOf("Power Co", "Opłacona")))
        sheet.findViewById<View>(R.id.payment_highlight_details_invoice_details_container).performClick()
        val view = awaitStartedActivity()
        assertEquals(Intent.ACTION_VIEW to "text/plain", view.action to view.type)
        val file = sharedFile(view.data!!)
        // The mail's attachment that the invoice names (its id, a9), as the server serves it.
        val named = serverMails("jan@mail.example", "jan-secret", "Your invoice for April").single().getJSONArray("attachments").getJSONObject(0)
        assertEquals("a9" to "invoice-04-2024.txt", named.getString("id") to file.name)
        assertArrayEquals(serverBytes("jan@mail.example", "jan-secret", "GET", Uri.parse(named.getString("original")).path!!), file.readBytes())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
