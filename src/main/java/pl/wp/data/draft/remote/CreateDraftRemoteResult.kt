/*
 * Holds the decoded draft-creation response: the new draft's mail id and conversation id, read
 * from the JSON keys mailid and conversation_id.
 */
package pl.wp.data.draft.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateDraftRemoteResult(
    val mail: Mail
) {

    @Serializable
    data class Mail(
        @SerialName("mailid") val mailId: String,
        @SerialName("conversation_id") val conversationId: String
    )
}
