package pl.wp.domain.feature.flashcards

/**
 * The invoice flashcard's view model holds it; the interface declares no operation.
 */
class SetInvoicePaymentStatusImpl : SetInvoicePaymentStatus
