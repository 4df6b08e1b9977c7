/*
 * Models the serializable draft-update request keyed by mailId, mapping draft fields to the wire
 * keys from, to, cc, bcc, reply_to and message.
 */
package pl.wp.data.draft.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateDraftRemoteRequest(
    val mailId: String,
    val draft: Draft
) {
    /**
     * Renaming a property here keeps its encoded key, while editing a SerialName changes it.
     */
    @Serializable
    data class Draft(
        @SerialName("from")
        val sender: MessageParticipant?,
        @SerialName("to")
        val recipients: List<MessageParticipant>?,
        @SerialName("cc")
        val ccRecipients: List<MessageParticipant>?,
        @SerialName("bcc")
        val bccRecipients: List<MessageParticipant>?,
        @SerialName("reply_to")
        val replyTo: List<MessageParticipant>?,
        val subject: String?,
        @SerialName("message")
        val content: String?
    )

    /**
     * Used by sender and every recipient list, so a change here affects all of them.
     */
    @Serializable
    data class MessageParticipant(
        val email: String,
        val name: String?
    )
}
