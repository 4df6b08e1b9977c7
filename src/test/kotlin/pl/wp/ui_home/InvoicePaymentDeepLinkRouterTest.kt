/*
 * Checks that a UrlTypeRecognizer built on an InvoicePaymentDeepLinkRouter turns the invoice and
 * payment deep links into screens whose route pops the page. It also checks that links which
 * differ from those two only slightly fall through to External.
 */
package pl.wp.ui_home

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.navigation.routes.commons.PopUpRoute
import pl.wp.ui_home.flashcard.webview.InvoicePaymentDeepLinkRouter
import pl.wp.ui_home.flashcard.webview.InvoicePaymentDeepLinks
import pl.wp.ui_webview.navigation.BaseDeepLinkActions
import pl.wp.ui_webview.navigation.BaseHostPermit
import pl.wp.ui_webview.navigation.UrlTypeRecognizer
import pl.wp.ui_webview.navigation.UrlTypeRecognizer.UrlType

@RunWith(RobolectricTestRunner::class)
class InvoicePaymentDeepLinkRouterTest {

    /**
     * The deep-link actions and the host permit are default anonymous objects, so any routing here
     * comes from the router's two links.
     */
    private val recognizer = UrlTypeRecognizer(
        InvoicePaymentDeepLinkRouter(InvoicePaymentDeepLinks("poczta://invoice/done", "poczta://payment/done")),
        object : BaseDeepLinkActions() {},
        object : BaseHostPermit() {},
    )

    @Test
    fun theInvoiceAndPaymentLinksCloseThePageAndNoOtherLinkIsRouted() {
        val invoice = recognizer.recognize("poczta://invoice/done") as UrlType.Screen
        val payment = recognizer.recognize("poczta://payment/done") as UrlType.Screen
        assertTrue(invoice.route is PopUpRoute && payment.route is PopUpRoute)

        // A link only matches when it equals the registered link as a whole. Adding a query, or
        // embedding the link in another URL's path, makes it External.
        assertEquals(UrlType.External, recognizer.recognize("poczta://invoice/done?next=1"))
        assertEquals(UrlType.External, recognizer.recognize("https://pay.example/poczta://payment/done"))
    }
}
