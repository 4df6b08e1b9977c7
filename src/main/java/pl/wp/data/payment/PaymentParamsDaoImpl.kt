package pl.wp.data.payment

import dagger.Lazy
import pl.wp.data.flashcards.local.FlashcardsLocalRepository
import pl.wp.domain.data.PaymentParamsDao

/**
 * The repository comes through dagger Lazy, so it is created on first get().
 */
class PaymentParamsDaoImpl(
    private val flashcardLocalRepository: FlashcardsLocalRepository,
    private val paymentParamsRepository: Lazy<PaymentParamsRepository>
) : PaymentParamsDao
