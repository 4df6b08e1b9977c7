/*
 * Builds a deep-link router whose routes map the invoice and payment links from
 * InvoicePaymentDeepLinks to builders that each return a new default PopUpRoute.
 */
package pl.wp.ui_home.flashcard.webview

import pl.wp.navigation.routes.commons.PopUpRoute
import pl.wp.ui_webview.navigation.BaseDeepLinkRouter

internal class InvoicePaymentDeepLinkRouter(
    deepLinks: InvoicePaymentDeepLinks,
) : BaseDeepLinkRouter() {

    /**
     * If the two deep links are equal, the payment entry comes later and replaces the invoice
     * entry.
     */
    override val routes = mapOf(
        deepLinks.invoiceDeepLink to { invoicePopUpRoute() },
        deepLinks.paymentDeepLink to { paymentPopUpRoute() }
    )

    companion object {
        private fun invoicePopUpRoute(): PopUpRoute = PopUpRoute()

        private fun paymentPopUpRoute(): PopUpRoute = PopUpRoute()
    }
}
