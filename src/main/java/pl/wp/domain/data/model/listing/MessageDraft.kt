/*
 * Models a draft inside a conversation. mailId, messageId and etag may be null. conversationId,
 * incomingDate and foldersIds override MessageItem, so a draft fills the same slots as a message.
 */
package pl.wp.domain.data.model.listing

import pl.wp.domain.data.model.DraftId
import pl.wp.domain.data.model.Etag
import pl.wp.domain.data.model.TimestampMillis

/**
 * A draft in a conversation, with the state of its sync and sending.
 */
data class MessageDraft(
    val id: DraftId,
    val mailId: MailId?,
    val messageId: MessageId?,
    override val conversationId: ConversationId,
    val etag: Etag?,
    val subject: String,
    val from: List<MessageParticipant>,
    val to: List<MessageParticipant>,
    val cc: List<MessageParticipant>,
    val bcc: List<MessageParticipant>,
    val replyTo: List<MessageParticipant>,
    override val incomingDate: TimestampMillis,
    val content: String,
    val hasAttachments: Boolean,
    val isEditable: Boolean,
    val isRead: Boolean,
    override val foldersIds: List<TypedFolderId>,
    val state: State,
) : MessageItem {
    /**
     * SYNC_FAILED, SYNC_BLOCKED and SEND_FAILED have counterparts in Conversation.DraftError.
     */
    enum class State {
        SYNCABLE,
        SYNC_FAILED,
        SYNC_BLOCKED,
        SENDING,
        SEND_FAILED,
    }
}
