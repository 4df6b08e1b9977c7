/*
 * Builds a domain DeliveryFlashcard from a stored delivery DTO for the given mail id. The id,
 * coordinates, QR URL, status and time limit are unwrapped with requireNotNull again, so a row
 * that lacks them cannot become an entity. Optional text becomes an empty string when null, the
 * coordinates are converted to Float, and the time limit is converted to TimestampMillis.
 */
package pl.wp.data.message.mappers

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import pl.wp.data.message.local.DeliveryFlashcardLocalDto
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.listing.MailId

class MapDeliveryFlashcardLocalDtoToEntity {
    fun toEntity(
        mailId: String,
        data: DeliveryFlashcardLocalDto,
    ) = Flashcard.DeliveryFlashcard(
        id = Flashcard.FlashcardId(data.getId().requireNotNull()),
        mailId = MailId(mailId),
        carrierType = data.getCarrierType().orEmpty(),
        deliveryAddress = data.getDeliveryAddress().orEmpty(),
        pointId = data.getPointId().orEmpty(),
        latitude = data.getLatitude().requireNotNull().toFloat(),
        longitude = data.getLongitude().requireNotNull().toFloat(),
        parcelId = data.getParcelId().orEmpty(),
        phone = data.getPhone().orEmpty(),
        pickUpCode = data.getPickUpCode().orEmpty(),
        qrUrl = data.getQrUrl().requireNotNull(),
        sender = data.getSender().orEmpty(),
        status = data.getStatus().requireNotNull(),
        // Stored in seconds, exposed in milliseconds
        timeLimit =
            TimestampMillis(data.getTimeLimit().requireNotNull().toDuration(DurationUnit.SECONDS).inWholeMilliseconds),
    )
}
