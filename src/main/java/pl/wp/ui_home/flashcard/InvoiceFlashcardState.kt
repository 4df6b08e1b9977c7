/*
 * Holds the Mavericks screen state for an invoice flashcard. The invoice is loaded asynchronously
 * and stays Uninitialized until something sets it.
 */
package pl.wp.ui_home.flashcard

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import java.math.BigDecimal
import pl.wp.ui_shared.commons.Millis

data class InvoiceFlashcardState(
    val invoice: Async<Invoice> = Uninitialized
) : MavericksState {

    /**
     * A flat UI model of one invoice, with money held as BigDecimal and the payment date wrapped
     * in Millis.
     */
    data class Invoice(
        val mailId: String,
        val flashcardId: String,
        val title: String,
        val isPaid: Boolean,
        val senderLogoUrl: String,
        val senderName: String,
        val amount: BigDecimal,
        val paymentCost: BigDecimal,
        val paymentDate: Millis,
    )
}
