/*
 * Converts a domain invoice flashcard into the screen's Invoice model. It unwraps the mail and
 * flashcard ids and turns the amounts and payment date into UI types.
 */
package pl.wp.ui_home.flashcard.mappers

import java.math.BigDecimal
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.Flashcard
import pl.wp.ui_home.flashcard.InvoiceFlashcardState
import pl.wp.ui_shared.commons.Millis

class InvoiceFlashcardEntityToStateMapper :
    BaseMapper<Flashcard.InvoiceFlashcard, InvoiceFlashcardState.Invoice>() {
    /**
     * The amounts are parsed from their string form, so BigDecimal throws NumberFormatException if
     * that text is not a plain number. senderLogoUrl is a fixed constant and never depends on the
     * input.
     */
    override fun map(data: Flashcard.InvoiceFlashcard): InvoiceFlashcardState.Invoice {
        // run lets the entity's properties be read below without a receiver prefix.
        return data.run {
            InvoiceFlashcardState.Invoice(
                mailId = mailId.value,
                flashcardId = id.value,
                title = title,
                isPaid = paid,
                senderName = name,
                // Placeholder logo until the sender logo comes with the flashcard
                senderLogoUrl = "https://picsum.photos/300/300",
                amount = BigDecimal(amount.toString()),
                paymentCost = BigDecimal(paymentCost.toString()),
                paymentDate = Millis(paymentDate.value)
            )
        }
    }
}
