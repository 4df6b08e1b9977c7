/*
 * Builds a domain InvoiceFlashcard from a stored invoice DTO for the given mail id. Required
 * fields are unwrapped with requireNotNull, the amount and payment cost are converted to Float,
 * missing address, attachment and title become empty strings, and paymentDate becomes
 * TimestampMillis.
 */
package pl.wp.data.message.mappers

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import pl.wp.data.message.local.InvoiceFlashcardLocalDto
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.listing.MailId

class MapInvoiceFlashcardLocalDtoToEntity {
    fun toEntity(
        mailId: String,
        data: InvoiceFlashcardLocalDto,
    ) = Flashcard.InvoiceFlashcard(
        id = Flashcard.FlashcardId(data.id.requireNotNull()),
        mailId = MailId(mailId),
        account = data.account.requireNotNull(),
        address = data.address.orEmpty(),
        amount = data.amount.requireNotNull().toFloat(),
        attachment = data.attachment.orEmpty(),
        buyer = data.buyer.requireNotNull(),
        name = data.name.requireNotNull(),
        paid = data.paid.requireNotNull(),
        paymentCost = data.paymentCost.requireNotNull().toFloat(),
        // Stored in seconds, exposed in milliseconds
        paymentDate =
            TimestampMillis(
                data.paymentDate.requireNotNull().toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
            ),
        title = data.title.orEmpty(),
    )
}
