/*
 * Builds a domain MessageDraft from a locally stored message whose draft part is set. Most fields
 * come from the draft value. The conversation id, incoming date and folder ids come from the outer
 * message. Participants go through the participant mapper and folder ids through the folder id
 * mapper. The draft's state is picked from the injected send-failure check and the draft's sync
 * fields, in a fixed order of priority.
 */
package pl.wp.data.message.mappers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.system.IsDraftSendFailed
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.DraftId
import pl.wp.domain.data.model.Etag
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.data.model.listing.MailId
import pl.wp.domain.data.model.listing.MessageDraft
import pl.wp.domain.data.model.listing.MessageId
import pl.wp.domain.data.model.listing.RegularFolderId

/**
 * Maps a [MessageLocalDto] holding a draft to a [MessageDraft].
 * */
internal class MessageDraftLocalDtoToEntityMapper(
    private val messageParticipantMapper: MessageParticipantLocalDtoResultToEntityMapper,
    private val folderIdToFolderIdentifierMapper: FolderIdToFolderIdentifierMapper,
    private val isDraftSendFailed: IsDraftSendFailed,
) : BaseMapper<MessageLocalDto, MessageDraft>() {

    /**
     * Converts the local message data to a [MessageDraft] entity object.
     * @param data The local message data object to map.
     * @return A [MessageDraft] entity object containing the same message data as the local message data object.
     */
    override fun map(data: MessageLocalDto): MessageDraft {
        with(MappingRequirements) {
            // The draft value and the conversation id must both be present, since they pass
            // requireNotNull; other missing fields become null, empty strings, empty lists or
            // defaults.
            val draft = data.draftValue.requireNotNull()

            val id = DraftId(draft.draftId)
            val mailId = draft.mailId?.let { MailId(it) }
            val messageId = draft.messageId?.let { MessageId(it) }
            val conversationId = ConversationId(data.conversationValue?.getConversationIdValue().requireNotNull())
            val etag = draft.etag?.let { Etag(it) }
            val subject = draft.subject.orEmpty()
            // A missing sender gives an empty list, otherwise a one-element list, so from is never
            // null.
            val from = draft.sender?.let { listOf(messageParticipantMapper.map(it)) } ?: emptyList()
            val to = messageParticipantMapper.mapAll(draft.recipients)
            val cc = messageParticipantMapper.mapAll(draft.ccRecipients)
            val bcc = messageParticipantMapper.mapAll(draft.bccRecipients)
            val replyTo = messageParticipantMapper.mapAll(draft.replyTo)
            val incomingDateMillis = TimestampMillis(data.incomingDateMillisValue)
            val snippet = draft.content.orEmpty()
            // True with at least one attachment, whether the draft is being sent or not.
            val hasAttachments = draft.attachments.isNotEmpty()
            val isEditable = !draft.isReadOnly
            // Folder ids the folder mapper maps to null are dropped, so this list can be shorter
            // than folderIdsValue.
            val folderIdentifiers = data.folderIdsValue.mapNotNull { folderIdToFolderIdentifierMapper.map(it)?.let(::RegularFolderId) }
            // The first matching branch wins. A draft that is both send-failed and marked to send
            // is SEND_FAILED, and a CREATE_BLOCKED draft with 5 sync attempts is SYNC_BLOCKED, not
            // SYNC_FAILED.
            val state = when {
                isDraftSendFailed(draft) -> MessageDraft.State.SEND_FAILED
                draft.markedToSend -> MessageDraft.State.SENDING
                draft.syncState == DraftLocalDto.SyncState.CREATE_BLOCKED -> MessageDraft.State.SYNC_BLOCKED
                // The failure threshold is inclusive: 2 attempts stay SYNCABLE, while 3 or more
                // give SYNC_FAILED.
                draft.syncAttempts >= 3 -> MessageDraft.State.SYNC_FAILED
                else -> MessageDraft.State.SYNCABLE
            }

            // isRead is true when isUnread is false or null, so a draft with no unread flag counts
            // as read.
            return MessageDraft(
                id = id,
                mailId = mailId,
                messageId = messageId,
                conversationId = conversationId,
                etag = etag,
                subject = subject,
                from = from,
                to = to,
                cc = cc,
                bcc = bcc,
                replyTo = replyTo,
                incomingDate = incomingDateMillis,
                content = snippet,
                hasAttachments = hasAttachments,
                isEditable = isEditable,
                isRead = draft.isUnread != true,
                foldersIds = folderIdentifiers,
                state = state,
            )
        }
    }

}
