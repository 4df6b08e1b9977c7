package pl.wp.data.message.mappers

import pl.wp.data.base.mapper.NullSafeMapperWithEmail
import pl.wp.data.message.local.InvoiceFlashcardLocalDto
import pl.wp.data.message.remote.offset_info.result.FlashcardsRemoteResult
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull

/**
 * Turns a remote invoice flashcard into its local row, owned by the given email. Account, amount,
 * buyer, name, paid, payment cost, payment date and payment URL go through requireNotNull.
 * Address, attachment and title may stay null.
 */
class InvoiceFlashcardRemoteToLocalMapper :
    NullSafeMapperWithEmail<FlashcardsRemoteResult.InvoiceFlashcard, InvoiceFlashcardLocalDto>() {
    override fun mapWithEmail(
        email: String,
        data: FlashcardsRemoteResult.InvoiceFlashcard,
    ): InvoiceFlashcardLocalDto =
        InvoiceFlashcardLocalDto(
            idValue = data.id.requireNotNull(),
            ownerEmailValue = email,
            accountValue = data.account.requireNotNull(),
            addressValue = data.address,
            amountValue = data.amount.requireNotNull(),
            attachmentValue = data.attachment,
            buyerValue = data.buyer.requireNotNull(),
            nameValue = data.name.requireNotNull(),
            paidValue = data.paid.requireNotNull(),
            paymentCostValue = data.paymentCost.requireNotNull(),
            paymentDateValue = data.paymentDate.requireNotNull(),
            paymentUrlValue = data.paymentUrl.requireNotNull(),
            titleValue = data.title,
        )
}
