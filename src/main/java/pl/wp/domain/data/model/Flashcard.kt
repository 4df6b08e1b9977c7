/*
 * Models the structured data cards found in a mail. Each card carries its own id, the id of the
 * mail it came from, and a type that its subclass fixes. Callers can therefore branch either on
 * the sealed interface or on type to reach the delivery or invoice fields.
 */
package pl.wp.domain.data.model

import pl.wp.domain.data.model.listing.MailId

/**
 * A card with structured data found in a message: a parcel delivery or an invoice.
 */
sealed interface Flashcard {
    val id: FlashcardId
    val mailId: MailId
    val type: Type

    /**
     * Wraps the raw id string so it can't be mixed up with other string ids.
     */
    @JvmInline
    value class FlashcardId(val value: String)

    enum class Type {
        DELIVERY,
        INVOICE,
    }

    data class DeliveryFlashcard(
        override val id: FlashcardId,
        override val mailId: MailId,
        val carrierType: String,
        val deliveryAddress: String,
        val pointId: String,
        val latitude: Float,
        val longitude: Float,
        val parcelId: String,
        val phone: String,
        val pickUpCode: String,
        val qrUrl: String,
        val sender: String,
        val status: String,
        val timeLimit: TimestampMillis,
    ) : Flashcard {
        /**
         * A computed getter rather than a constructor field, so a delivery card always reports
         * DELIVERY, and data class equality and copy ignore it.
         */
        override val type: Type get() = Type.DELIVERY
    }

    data class InvoiceFlashcard(
        override val id: FlashcardId,
        override val mailId: MailId,
        val account: String,
        val address: String,
        val amount: Float,
        val attachment: String,
        val buyer: String,
        val name: String,
        val paid: Boolean,
        val paymentCost: Float,
        val paymentDate: TimestampMillis,
        val title: String,
    ) : Flashcard {
        /**
         * Fixed to INVOICE the same way, outside the constructor.
         */
        override val type: Type get() = Type.INVOICE
    }
}
