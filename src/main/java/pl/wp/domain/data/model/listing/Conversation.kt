/*
 * Holds the data of one listing row: flags, sender, snippet, time, message and draft counts,
 * participants, attachments and at most one flashcard. The counts are UInt, so they can't go below
 * zero.
 */
package pl.wp.domain.data.model.listing

import pl.wp.domain.data.model.AttachmentsContent
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.data.model.TimestampMillis

/**
 * One listing row: a conversation as built from its messages and drafts.
 */
data class Conversation(
    val id: ConversationId,
    val isRead: Boolean,
    val isImportant: Boolean,
    val isHighlighted: Boolean,
    val isPinned: Boolean,
    val hasUnread: Boolean,
    val isSending: Boolean,
    val draftErrors: List<DraftError>,
    val senderName: String,
    val snippet: String?,
    val timestamp: TimestampMillis,
    val messageCount: UInt,
    val draftCount: UInt,
    val participants: List<Participant>,
    val participantsType: ParticipantsType,
    val flashcard: Flashcard?,
    val attachmentsContent: AttachmentsContent,
) {
    /**
     * The problems of the conversation's drafts; the list may hold more than one.
     */
    enum class DraftError {
        SEND_FAIL,
        SYNC_FAIL,
        SYNC_BLOCKED,
    }

    /**
     * Whether participants lists who sent the messages or who received them.
     */
    enum class ParticipantsType {
        SENDERS,
        RECIPIENTS,
    }
}
