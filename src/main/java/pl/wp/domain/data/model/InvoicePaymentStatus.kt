package pl.wp.domain.data.model

/**
 * Whether the invoice [invoiceId] of mail [mailId] is paid.
 */
data class InvoicePaymentStatus(
    val isPaid: Boolean,
    val mailId: String,
    val invoiceId: String,
)
