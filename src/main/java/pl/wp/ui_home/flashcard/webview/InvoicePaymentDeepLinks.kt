package pl.wp.ui_home.flashcard.webview

/**
 * The links the invoice payment page opens when it is done with the invoice or with the payment.
 */
class InvoicePaymentDeepLinks(
    val invoiceDeepLink: String,
    val paymentDeepLink: String,
)
