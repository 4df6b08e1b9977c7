/*
 * Turns a lazy flow of per-conversation message groups into the conversation summaries shown in a
 * listing. invoke maps each group item by item through toConversation. toConversation computes
 * flags and counts over every message and draft in the group, and takes the display fields from
 * the newest message in the current folder. The draft snippet and the attachment summary come from
 * the two injected helpers. The folder and user settings are passed unchanged to every item, and
 * no state is kept between items.
 */
package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.mapNotNull
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.Conversation
import pl.wp.domain.data.model.listing.ConversationMessages
import pl.wp.domain.data.model.listing.Message
import pl.wp.domain.data.model.listing.MessageDraft
import pl.wp.domain.data.model.listing.MessageItem
import pl.wp.domain.data.model.listing.MessageParticipant
import pl.wp.domain.data.model.listing.Participant
import pl.wp.domain.data.model.listing.UserParticipant
import pl.wp.domain.data.model.transformItems
import pl.wp.domain.data.utils.asRegularFolderId
import pl.wp.domain.feature.listing.data.UserSettings

/**
 * Maps raw [ConversationMessages] into the displayable [Conversation] model.
 *
 * Each [ConversationMessages] contains all (sorted) messages and drafts
 * belonging to one conversation. Fields are derived from:
 * - [userSettings] — [UserSettings.flashcardsStatus] for flashcard resolution,
 *   [UserSettings.aliases] for recognizing the user among participants
 * - [currentFolder] — determines whether participants are recipients or senders
 * - [ConversationMessages.sortedMessagesFromNewest] / [ConversationMessages.newestMessageInFolder] — all other fields
 */
internal class GroupInConversations(
    private val generateDraftSnippet: GenerateDraftSnippet,
    private val getAttachmentsContent: GetAttachmentsContent,
) {

    private fun ConversationMessages.toConversation(
        currentFolder: FolderIdentifier,
        userSettings: UserSettings,
    ): Conversation {
        val conversationId = newestMessageInFolder.conversationId

        // True only if every message and draft is read; an empty list would also give true.
        val isReadValue = sortedMessagesFromNewest.all { it.isRead() }
        // Any message in the conversation carrying the IMPORTANT folder id marks it, not just the
        // newest one.
        val isImportantValue = sortedMessagesFromNewest.any {
            it.foldersIds.contains(SystemFolderIdentifier.IMPORTANT.asRegularFolderId)
        }
        val isHighlightedValue = newestMessageInFolder.isHighlighted()
        val isPinnedValue = newestMessageInFolder.isPinned()
        val hasMessages = sortedMessagesFromNewest.hasAnyUnread()
        val isSendingValue = sortedMessagesFromNewest.any {
            it is MessageDraft && it.state == MessageDraft.State.SENDING
        }
        // One entry per failed draft, kept in newest-first order; regular messages and drafts in
        // other states add nothing.
        val draftErrors = sortedMessagesFromNewest.mapNotNull { it.getDraftError() }
        val sendername = newestMessageInFolder.getHighlightSenderName()
        val snippet = newestMessageInFolder.getSnippet()
        val unreadTime = newestMessageInFolder.incomingDate
        val messageCount = sortedMessagesFromNewest.size.toUInt()
        // Drafts that are sending or failed to send are left out, so three drafts with one sending
        // count as 2.
        val draftCount = sortedMessagesFromNewest
            .count { it is MessageDraft && !it.isSendingOrFailed() }
            .toUInt()
        // Participants are resolved from the newest message in the folder only, never from older
        // messages.
        val participantsPair = newestMessageInFolder.resolveParticipants(currentFolder, userSettings.aliases)

        // first flashcard enabled in user settings, searched from the newest message
        val flashcards = sortedMessagesFromNewest
            .firstNotNullOfOrNull { message ->
                message.getFlashcards().firstOrNull { userSettings.flashcardsStatus[it.type] == true }
            }

        // Works on the whole conversation, including drafts and sent messages, not only the newest
        // item.
        val attachmentsContentValue = getAttachmentsContent
            .buildAttachmentsContent(sortedMessagesFromNewest)

        // Arguments are positional, so their order must match the Conversation constructor's
        // parameter order.
        return Conversation(
            conversationId,
            isReadValue,
            isImportantValue,
            isHighlightedValue,
            isPinnedValue,
            hasMessages,
            isSendingValue,
            draftErrors,
            sendername,
            snippet,
            unreadTime,
            messageCount,
            draftCount,
            participantsPair.first,
            participantsPair.second,
            flashcards,
            attachmentsContentValue,
        )
    }

    operator fun invoke(
        conversationsMessages: LazyItemsFlow<ConversationMessages>,
        folderIdentifier: FolderIdentifier,
        userSettings: UserSettings,
    ): LazyItemsFlow<Conversation> =
        conversationsMessages.transformItems {
            mapNotNull { it.toConversation(folderIdentifier, userSettings) }
        }

    private fun List<MessageItem>.hasAnyUnread(): Boolean = any {
        when (it) {
            is Message -> it.isMailing
            is MessageDraft -> false
        }
    }

    private fun MessageItem.resolveParticipants(
        currentFolderIdentifier: FolderIdentifier,
        aliases: Set<String>,
    ): Pair<List<Participant>, Conversation.ParticipantsType> {
        // In DRAFT no participants are listed, in SENT the recipients are listed, and any other
        // folder lists the senders.
        val flow = when (currentFolderIdentifier) {
            SystemFolderIdentifier.DRAFT -> emptyList<MessageParticipant>() to Conversation.ParticipantsType.RECIPIENTS
            SystemFolderIdentifier.SENT -> getRecipients() to Conversation.ParticipantsType.RECIPIENTS
            else -> getSenders() to Conversation.ParticipantsType.SENDERS
        }
        val (storedParticipants, participantsType) = flow
        // Addresses found in aliases become the single UserParticipant, and distinct then keeps
        // the first occurrence of each participant in order. Several of the user's aliases
        // therefore show the user only once.
        return storedParticipants
            .map { if (it.email in aliases) UserParticipant else it }
            .distinct() to participantsType
    }

    /**
     * A regular message with isMailing set yields no snippet; a draft gets one generated from its
     * content.
     */
    private fun MessageItem.getSnippet(): String? = when (this) {
        is Message -> snippet.takeUnless { isMailing }
        is MessageDraft -> generateDraftSnippet.createSnippet(content)
    }

    private fun MessageItem.getSenders(): List<MessageParticipant> = when (this) {
        is Message -> from
        is MessageDraft -> from
    }

    /**
     * The first non-empty list wins among to, cc and bcc, so a message with only bcc recipients
     * shows those.
     */
    private fun MessageItem.getRecipients(): List<MessageParticipant> = when (this) {
        is Message -> to.ifEmpty { cc }.ifEmpty { bcc }
        is MessageDraft -> to.ifEmpty { cc }.ifEmpty { bcc }
    }

    private fun MessageItem.getFlashcards(): List<Flashcard> = when (this) {
        is Message -> flashcards
        is MessageDraft -> emptyList()
    }

    /**
     * Only the three failure states map to an error; SENDING and any other state give null.
     */
    private fun MessageItem.getDraftError(): Conversation.DraftError? = when (this) {
        is Message -> null

        is MessageDraft -> when (state) {
            MessageDraft.State.SEND_FAILED -> Conversation.DraftError.SEND_FAIL
            MessageDraft.State.SYNC_FAILED -> Conversation.DraftError.SYNC_FAIL
            MessageDraft.State.SYNC_BLOCKED -> Conversation.DraftError.SYNC_BLOCKED
            else -> null
        }
    }

    /**
     * Used by draftCount to leave drafts that are being sent or failed to send out of the count.
     */
    private fun MessageDraft.isSendingOrFailed(): Boolean {
        return state == MessageDraft.State.SENDING || state == MessageDraft.State.SEND_FAILED
    }

    private fun MessageItem.getHighlightSenderName(): String = when (this) {
        is Message -> subject
        is MessageDraft -> subject
    }

    private fun MessageItem.isRead(): Boolean = when (this) {
        is Message -> isRead
        is MessageDraft -> isRead
    }

    /**
     * Drafts are never highlighted; for messages the value comes from isFromTrustedSender.
     */
    private fun MessageItem.isHighlighted(): Boolean = when (this) {
        is Message -> isFromTrustedSender
        is MessageDraft -> false
    }

    /**
     * Drafts are never pinned; for messages the value comes from isFromTrustedSenderPro.
     */
    private fun MessageItem.isPinned(): Boolean = when (this) {
        is Message -> isFromTrustedSenderPro
        is MessageDraft -> false
    }
}
