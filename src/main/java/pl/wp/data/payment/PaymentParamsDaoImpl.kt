/*
 * Implements PaymentParamsDao from a flashcard local repository and a PaymentParamsRepository
 * whose creation Dagger's Lazy defers.
 */
package pl.wp.data.payment

import dagger.Lazy
import pl.wp.data.flashcards.local.FlashcardLocalRepository
import pl.wp.domain.data.PaymentParamsDao

class PaymentParamsDaoImpl(
    private val flashcardLocalRepository: FlashcardLocalRepository,
    private val paymentParamsRepository: Lazy<PaymentParamsRepository>
) : PaymentParamsDao
