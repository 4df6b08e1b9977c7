/*
 * Declares the Mavericks view model for the invoice flashcard screen, built through Hilt assisted
 * injection. The initial state is the assisted argument. It also receives use cases to load a
 * flashcard and set payment status, plus a navigator, coroutine dispatchers and the
 * entity-to-state mapper.
 */
package pl.wp.ui_home.flashcard

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.hiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import pl.wp.domain.feature.flashcards.GetInvoiceFlashcard
import pl.wp.domain.feature.flashcards.SetInvoicePaymentStatus
import pl.wp.navigation.NavigateTo
import pl.wp.ui_home.flashcard.mappers.InvoiceFlashcardEntityToStateMapper
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * Only the state is supplied when the view model is created; every other constructor argument
 * comes from the injection graph.
 */
class InvoiceFlashcardViewModel @AssistedInject constructor(
    @Assisted state: InvoiceFlashcardState,
    private val getInvoiceFlashcard: GetInvoiceFlashcard,
    private val dispatchers: CoroutineDispatchers,
    private val setInvoicePaymentStatus: SetInvoicePaymentStatus,
    private val navigateTo: NavigateTo,
    private val invoiceEntityMapper: InvoiceFlashcardEntityToStateMapper
) : MavericksViewModel<InvoiceFlashcardState>(state) {

    /**
     * Delegating to the Hilt factory lets Mavericks construct this view model with its injected
     * dependencies.
     */
    companion object : MavericksViewModelFactory<InvoiceFlashcardViewModel, InvoiceFlashcardState> by hiltMavericksViewModelFactory()
}
