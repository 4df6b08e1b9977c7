package pl.wp.data.message.mappers

import pl.wp.data.base.mapper.NullSafeMapperWithEmail
import pl.wp.data.message.local.DeliveryFlashcardLocalDto
import pl.wp.data.message.remote.offset_info.result.FlashcardsRemoteResult
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull

/**
 * Turns a remote delivery flashcard into its local row, owned by the given email. The id,
 * coordinates, QR URL, status and time limit go through requireNotNull; the other fields are
 * copied as they are and may stay null.
 */
class DeliveryFlashcardRemoteToLocalMapper :
    NullSafeMapperWithEmail<FlashcardsRemoteResult.DeliveryFlashcard, DeliveryFlashcardLocalDto>() {
    override fun mapWithEmail(
        email: String,
        data: FlashcardsRemoteResult.DeliveryFlashcard
    ): DeliveryFlashcardLocalDto =
        DeliveryFlashcardLocalDto(
            idValue = data.id.requireNotNull(),
            ownerEmailValue = email,
            carrierTypeValue = data.carrierType,
            deliveryAddressValue = data.deliveryAddress,
            pointIdValue = data.pointId,
            latitudeValue = data.latitude.requireNotNull(),
            longitudeValue = data.longitude.requireNotNull(),
            parcelIdValue = data.parcelId,
            phoneValue = data.phone,
            pickUpCodeValue = data.pickUpCode,
            qrUrlValue = data.qrUrl.requireNotNull(),
            senderValue = data.sender,
            statusValue = data.status.requireNotNull(),
            timeLimitValue = data.timeLimit.requireNotNull(),
        )
}
