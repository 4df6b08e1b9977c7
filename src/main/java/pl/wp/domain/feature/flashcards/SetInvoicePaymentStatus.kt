package pl.wp.domain.feature.flashcards

/**
 * Marks an invoice flashcard as paid or unpaid.
 */
interface SetInvoicePaymentStatus
