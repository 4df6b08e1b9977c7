/*
 * Parses a JSON response whose nullable data object lists deleted message ids, flashcards,
 * modified messages and a marker string.
 */
package pl.wp.data.message.remote.offset_info.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OffsetInfoRemoteResult(
    val data: Data?,
) {
    /**
     * Both the lists and their entries are nullable, so consumers must handle nulls; flashcards
     * are read from the "highlights" key.
     */
    @Serializable
    data class Data(
        @SerialName("deleted") val deletedMessageIds: List<String?>?,
        @SerialName("highlights") val flashcards: List<FlashcardsRemoteResult?>?,
        @SerialName("marker") val marker: String?,
        @SerialName("modified") val modifiedMessages: List<ModifiedMessageRemoteResult?>?,
    )
}
