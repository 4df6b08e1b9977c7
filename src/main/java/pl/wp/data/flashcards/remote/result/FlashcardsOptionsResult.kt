/*
 * Decoded response holding the delivery and invoice flashcard switches, nested under data and then
 * highlights.
 */
package pl.wp.data.flashcards.remote.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlashcardsOptionsResult(
    val data: Data?,
) {
    @Serializable
    data class Data(
        @SerialName("highlights") val flashcardsOptions: FlashcardsOptions?,
    )

    /**
     * Each switch is nullable, so a JSON null decodes without error.
     */
    @Serializable
    data class FlashcardsOptions(
        @SerialName("delivery") val isDeliveryFlashcardEnabled: Boolean?,
        @SerialName("invoice") val isInvoiceFlashcardEnabled: Boolean?,
    )
}
