/*
 * Decodes a remote response with kotlinx.serialization into a mail id plus lists of delivery and
 * invoice entries, each a nested serializable class. Every property and list element is nullable,
 * so explicit JSON nulls decode without failing.
 */
package pl.wp.data.message.remote.offset_info.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "deliveries" and "invoices" arrays may themselves be null or hold null entries, so readers
 * must check both levels.
 */
@Serializable
data class FlashcardsRemoteResult(
    @SerialName("deliveries")
    val deliveryFlashcards: List<DeliveryFlashcard?>?,

    @SerialName("invoices")
    val invoiceFlashcards: List<InvoiceFlashcard?>?,

    @SerialName("mailid")
    val mailId: String?
) {
    @Serializable
    data class DeliveryFlashcard(
        val id: String?,

        @SerialName("carrier_type")
        val carrierType: String?,

        @SerialName("delivery_address")
        val deliveryAddress: String?,

        @SerialName("point_id")
        val pointId: String?,
        val latitude: Float?,
        val longitude: Float?,

        @SerialName("parcel_id")
        val parcelId: String?,
        val phone: String?,

        @SerialName("pickup_code")
        val pickUpCode: String?,

        @SerialName("qr_url")
        val qrUrl: String?,
        val sender: String?,
        val status: String?,

        @SerialName("timelimit")
        val timeLimit: Long?,
    )

    @Serializable
    data class InvoiceFlashcard(
        val account: String?,
        val address: String?,
        val amount: Float?,
        val attachment: String?,
        val buyer: String?,
        val id: String?,
        val name: String?,
        val paid: Boolean?,
        val paymentCost: Float?,
        val paymentDate: Long?,
        val paymentUrl: String?,
        val title: String?,
    )
}
