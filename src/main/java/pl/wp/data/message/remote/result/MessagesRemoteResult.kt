/*
 * Describes the JSON shape of a remote messages response, which kotlinx.serialization decodes into
 * these nested classes. Every property and list element is nullable, so JSON nulls decode without
 * error and callers must filter them.
 */
package pl.wp.data.message.remote.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MessagesRemoteResult(
    val data: Data?,
) {
    /**
     * Besides full messages, the payload carries deletions only as plain strings.
     */
    @Serializable
    data class Data(
        val messages: List<Message?>?,
        val deleted: List<String?>?,
    )

    /**
     * SerialName ties each property to its JSON key, so a property can be renamed freely, but
     * changing a key string breaks decoding; note the JSON key "message" fills content.
     */
    @Serializable
    data class Message(
        @SerialName("mailid")
        val mailId: String?,
        @SerialName("message_id")
        val messageId: String?,
        @SerialName("conversation_id")
        val conversationId: String?,
        @SerialName("etag")
        val eTag: String?,
        val subject: String?,
        val from: List<MessageParticipantResult?>?,
        val to: List<MessageParticipantResult?>?,
        val cc: List<MessageParticipantResult?>?,
        val bcc: List<MessageParticipantResult?>?,
        @SerialName("reply_to")
        val replyTo: List<MessageParticipantResult?>?,
        @SerialName("incoming_date")
        val incomingDate: Long?,
        val snippet: String?,
        @SerialName("message")
        val content: String?,
        val attachments: List<AttachmentResult?>?,
        val flags: MessageFlagsResult?,
        @SerialName("labelids")
        val labelIds: List<Int?>?,
        @SerialName("mailing")
        val mailingInfo: MailingInfoResult?,
        @SerialName("why_spam")
        val spamInfo: SpamInfoResult?,
    )
}
