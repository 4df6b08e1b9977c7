/*
 * String route whose path is built from both the mail id and the invoice id.
 */
package pl.wp.navigation.routes.home.invoice

import pl.wp.navigation.Destination
import pl.wp.navigation.routes.ScreenRoute

class InvoiceDetailsRoute(
    mailId: String,
    invoiceId: String,
) : ScreenRoute(Destination.Invoice.InvoiceDetails.routeWithIds(mailId, invoiceId))
