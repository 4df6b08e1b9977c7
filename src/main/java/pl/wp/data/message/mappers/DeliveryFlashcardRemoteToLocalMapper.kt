/*
 * Copies a remote delivery flashcard into its local DTO and adds the account email passed in
 * through the mapWithEmail hook of NullSafeMapperWithEmail. The fields that identify and track the
 * parcel go through requireNotNull: the id, coordinates, QR URL, status and time limit. The
 * descriptive text fields, such as address, phone, pickup code and sender, are copied unchecked,
 * nulls included.
 */
package pl.wp.data.message.mappers

import pl.wp.data.base.mapper.NullSafeMapperWithEmail
import pl.wp.data.message.local.DeliveryFlashcardLocalDto
import pl.wp.data.message.remote.offset_info.result.FlashcardsRemoteResult
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull

class DeliveryFlashcardRemoteToLocalMapper :
    NullSafeMapperWithEmail<FlashcardsRemoteResult.DeliveryFlashcard, DeliveryFlashcardLocalDto>() {
    override fun mapWithEmail(
        email: String,
        data: FlashcardsRemoteResult.DeliveryFlashcard
    ): DeliveryFlashcardLocalDto =
        DeliveryFlashcardLocalDto(
            id = data.id.requireNotNull(),
            email = email,
            carrierType = data.carrierType,
            deliveryAddress = data.deliveryAddress,
            pointId = data.pointId,
            latitude = data.latitude.requireNotNull(),
            longitude = data.longitude.requireNotNull(),
            parcelId = data.parcelId,
            phone = data.phone,
            pickUpCode = data.pickUpCode,
            qrUrl = data.qrUrl.requireNotNull(),
            sender = data.sender,
            status = data.status.requireNotNull(),
            timeLimit = data.timeLimit.requireNotNull(),
        )
}
