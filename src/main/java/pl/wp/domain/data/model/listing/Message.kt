/*
 * Holds one fully loaded mail: identifiers, headers, body, attachments, flags and folder
 * membership. It satisfies MessageItem through conversationId, incomingDate and foldersIds.
 */
package pl.wp.domain.data.model.listing

import pl.wp.domain.data.model.Attachment
import pl.wp.domain.data.model.Etag
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.data.model.TimestampMillis

/**
 * As a data class, equality covers every field, so two copies differing only in isRead compare
 * unequal; copy() is how a changed flag yields a new instance.
 */
data class Message(
    val mailId: MailId,
    val messageId: MessageId,
    override val conversationId: ConversationId,
    val eTag: Etag,
    val subject: String,
    val from: List<MessageParticipant>,
    val to: List<MessageParticipant>,
    val cc: List<MessageParticipant>,
    val bcc: List<MessageParticipant>,
    val replyTo: List<MessageParticipant>,
    override val incomingDate: TimestampMillis,
    val snippet: String,
    val content: String,
    val attachments: List<Attachment>,
    val flashcards: List<Flashcard>,
    val isAnswered: Boolean,
    val isRead: Boolean,
    override val foldersIds: List<TypedFolderId>,
    val isMailing: Boolean,
    val isUnsubscribePossible: Boolean,
    val isFromTrustedSender: Boolean,
    val isFromTrustedSenderPro: Boolean
) : MessageItem
