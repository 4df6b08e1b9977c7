/*
 * Request body for an invoice payment status, serialized with isPaid written under the JSON key
 * paid.
 */
package pl.wp.data.flashcards.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InvoicePaymentStatusRemoteRequest(
    @SerialName("paid") val isPaid: Boolean,
    val mailId: String,
    val invoiceId: String,
)
