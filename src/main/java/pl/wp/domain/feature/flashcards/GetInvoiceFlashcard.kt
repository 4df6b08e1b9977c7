package pl.wp.domain.feature.flashcards

/**
 * Gives the invoice flashcard screen its data.
 */
interface GetInvoiceFlashcard
