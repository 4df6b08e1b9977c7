package pl.wp.data.message.mappers

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import pl.wp.data.message.local.InvoiceFlashcardLocalDto
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.listing.MailId

/**
 * Builds the domain invoice flashcard from its local row. Address, attachment and title become
 * empty strings when absent, and the amount and payment cost are converted with toFloat.
 */
class MapInvoiceFlashcardLocalDtoToEntity {
    /**
     * The payment date is stored in seconds. For example, a stored value of 120 becomes a
     * TimestampMillis of 120000.
     */
    fun toEntity(
        mailId: String,
        data: InvoiceFlashcardLocalDto,
    ) = Flashcard.InvoiceFlashcard(
        id = Flashcard.FlashcardId(data.idValue.requireNotNull()),
        mailId = MailId(mailId),
        account = data.accountValue.requireNotNull(),
        address = data.addressValue.orEmpty(),
        amount = data.amountValue.requireNotNull().toFloat(),
        attachment = data.attachmentValue.orEmpty(),
        buyer = data.buyerValue.requireNotNull(),
        name = data.name.requireNotNull(),
        paid = data.paidValue.requireNotNull(),
        paymentCost = data.paymentCostValue.requireNotNull().toFloat(),
        // Stored in seconds, exposed in milliseconds
        paymentDate =
            TimestampMillis(
                data.paymentDateValue.requireNotNull().toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
            ),
        title = data.titleValue.orEmpty(),
    )
}
