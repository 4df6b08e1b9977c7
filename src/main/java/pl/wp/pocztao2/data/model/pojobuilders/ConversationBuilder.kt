/*
 * Builds a display Conversation from a stored conversation DTO, as seen from one listed folder. On
 * first access the message list is built once: drafts marked for deletion are dropped, the rest
 * are filtered by whether their trash membership fits the listed folder, then mapped and sorted
 * oldest first. build() derives every Conversation field from that cached list, using the trash
 * and sent listing rules to classify messages. Call setIgnoreCurrentFolder before build(), because
 * the cached list keeps whatever folder filtering was active when it was first read.
 * Factory.create takes only the listing-specific arguments.
 */
package pl.wp.pocztao2.data.model.pojobuilders

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.domain.data.model.FlashcardsOptions
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.FolderListingRule
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers.AttachmentSorter
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.IsLabelsMatchingRule
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection
import pl.wp.pocztao2.data.model.pojo.messages.Message
import pl.wp.pocztao2.data.model.pojo.messages.mappers.MessageR2PMapper
import pl.wp.pocztao2.data.model.pojo.profile.Alias
import pl.wp.pocztao2.utils.resources.GetString

/**
 * Builder that creates Conversation POJOs objects based on given parameters.
 *
 * @property folderListingRule [FolderListingRule] of the currently listed folder
 * @property listingRules full [ListingRules] object
 * @property realmConv [ConversationLocalDto] object from which Conversation is to be built
 * @property aliases aliases of the user
 * @property getFolderListingRule utility class for finding a folderListingRule for folder id
 */
class ConversationBuilder constructor(
    private val folderListingRule: FolderListingRule,
    private val listingRules: ListingRules,
    realmConv: ConversationLocalDto,
    private val aliases: Iterable<Alias>?,
    private val flashcardOptions: FlashcardsOptions?,
    private val getFolderListingRule: GetFolderListingRule,
    private val isLabelsMatchingRule: IsLabelsMatchingRule,
    private val participantsStringBuilder: ConversationParticipantsStringBuilder,
    private val messageR2PMapper: MessageR2PMapper,
    private val getString: GetString,
    private val attachmentSorter: AttachmentSorter,
) {

    /**
     * When true, disables folder filtering both in mapMessages and when picking the last message.
     * It only affects the cached list if it is set before that list is first read.
     */
    private var ignoreCurrentFolder = false
    /**
     * Computed once, on first use. It throws IllegalArgumentException if every stored message is a
     * draft marked for deletion.
     */
    private val messages: List<Message> by lazy { mapMessages(realmConv) }
    private var conversationId: String? = realmConv.getConversationIdValue()

    /**
     * Resolved only when isInTrash first runs, which happens during the message mapping.
     */
    private val trashListingRule: FolderListingRule by lazy {
        getFolderListingRule.findListingRule(SystemFolderIdentifier.TRASH, listingRules)
    }
    private val sentListingRule: FolderListingRule by lazy {
        getFolderListingRule.findListingRule(SystemFolderIdentifier.SENT, listingRules)
    }

    /**
     * Counts drafts that are not queued to send or failed to send and that have labels. For
     * example, three messages containing one labelled idle draft give 1. Drafts queued to send are
     * therefore counted later as ordinary messages.
     */
    private fun countDrafts(): Int = if (messages.isEmpty()) {
        0
    } else {
        messages.count {
            it.flags?.isDraft() == true &&
                it.draftState?.isMarkedToSendOrSendFailed() != true &&
                it.labels != null
        }
    }

    /**
     * Takes attachments only from messages that are neither in the sent folder nor drafts, then
     * orders them by type.
     */
    private fun getAttachments(): List<Attachment> = messages.filter {
        !it.isSent() && it.flags?.isDraft() != true
    }.flatMap {
        it.attachments.orEmpty()
    }.filterNotNull().let { attachmentSorter.sortByType(it) }

    /**
     * Uses the oldest draft's state, or an empty DraftState when there is no draft.
     */
    private fun getDraftState(): DraftState = messages.firstOrNull { it.isDraft() }?.draftState ?: DraftState()

    /**
     * Produces one entry per message whose highlights are non-empty. The disabled kinds are
     * cleared after this check, so an entry that becomes empty still stays in the list.
     */
    private fun getHighlightsCollection(): List<HighlightsCollection> = messages
        .map { it.highlightsCollection }
        .filter { it.isNotEmpty() }
        .map { removeDisabledHighlights(it) }

    /**
     * Merges all message labels in first-seen order, dropping duplicates and treating null as
     * empty.
     */
    private fun getLabels(): List<Int> = messages
        .map { it.labels.orEmpty() }
        .flatten()
        .distinct()

    /**
     * Scans from newest to oldest. Messages with equal dates keep their reversed list order. It
     * keeps only messages matching the listed folder, unless ignoring folders. Drafts are skipped
     * everywhere except the Draft folder. If nothing qualifies, it falls back to the newest
     * message, so messages must be non-empty, which build() guarantees.
     */
    private fun getLastMessageWithCurrentLabel() = messages.sortedBy { it.incomingDate }
        .reversed()
        .asSequence()
        .filter { ignoreCurrentFolder || isLabelsMatchingRule.matchesLabels(it.labels.orEmpty(), folderListingRule) }
        .firstOrNull {
            // Allows drafts only when the listed folder is the Draft folder.
            !(folderListingRule.id != SystemFolderIdentifier.DRAFT && it.isDraft())
        } ?: messages.last()

    /**
     * Returns the mailing info of the oldest message that has one.
     */
    private fun getMailingInfo() = messages.asSequence().mapNotNull { it.mailingInfo }.firstOrNull()

    private fun getNewestHighlightsCollection(): HighlightsCollection {
        val highlights = getHighlightsCollection()
        // The last entry comes from the newest message that has highlights, because messages are
        // sorted oldest first.
        return if (highlights.isEmpty()) HighlightsCollection() else highlights.last()
    }

    private fun getSubject(): String {
        val subject = getLastMessageWithCurrentLabel().subject
        // Null or blank subjects fall back to the localized no-subject string.
        return if (subject.isNullOrBlank()) getString.getString(R.string.no_subject) else subject
    }

    private fun isDraft(realmMsg: MessageLocalDto): Boolean = realmMsg.draftValue != null

    private fun isInTrash(realmMsg: MessageLocalDto): Boolean =
        isLabelsMatchingRule.matchesLabels(realmMsg.folderIdsValue, trashListingRule)

    /**
     * A message counts as sent when its labels match the sent folder's rule; null labels count as
     * no labels.
     */
    private fun Message.isSent() = isLabelsMatchingRule.matchesLabels(labels.orEmpty(), sentListingRule)
    private fun isTrash(folderId: FolderIdentifier): Boolean = folderId == SystemFolderIdentifier.TRASH

    /**
     * The conversation is unread if any message's flags say unread; messages without flags are
     * ignored.
     */
    private fun isUnread(): Boolean = messages
        .asSequence()
        .mapNotNull { it.flags }
        .any { it.isUnread() }

    /**
     * The emptiness check runs before folder filtering, so the result can still be empty, which
     * makes build() return null. With Trash listed, the xor keeps trashed messages, and drafts are
     * added. For other folders it keeps only messages not in trash. Mapper results that are null
     * are dropped.
     */
    private fun mapMessages(realmConv: ConversationLocalDto): List<Message> = realmConv.getMessagesValue()
        .orEmpty()
        .filter { it.draftValue?.syncState != DraftLocalDto.SyncState.TO_DELETE }
        .run { throwIfEmpty(this) }
        .asSequence()
        .filter { realmMsg ->
            ignoreCurrentFolder ||
                isInTrash(realmMsg) xor !isTrash(folderListingRule.id) ||
                isDraft(realmMsg) && isTrash(folderListingRule.id)
        }
        .map { messageR2PMapper.map(it) }
        .filterNotNull()
        .sortedBy { it.incomingDate }
        .toList()

    /**
     * The draft-count message is hidden when there are no drafts, or when the Draft folder is
     * listed and every message is a draft. For example, Draft folder with two drafts and no other
     * messages gives omit. Inbox with one draft and three messages gives show.
     */
    private fun omitDraftCountMessage(draftCount: Int, messageCount: Int): Boolean =
        draftCount == 0 || folderListingRule.id == SystemFolderIdentifier.DRAFT && messageCount == 0

    /**
     * Configures the shared participants builder on every call before building the string.
     */
    private fun prepareParticipantsString(): String = participantsStringBuilder
        .setAliases(aliases)
        .setCurrentFolderId(folderListingRule.id)
        .setMessages(messages)
        .build()

    /**
     * Clears highlights that are not enabled in [flashcardOptions].
     *
     * @param highlightsCollection highlights coming from a message
     * @return modified [highlightsCollection] depending on [flashcardOptions]
     */
    private fun removeDisabledHighlights(highlightsCollection: HighlightsCollection): HighlightsCollection {
        // When flashcardOptions is null, both kinds are cleared. The passed collection is changed
        // in place, not copied.
        if (flashcardOptions?.invoiceEnabled != true) {
            highlightsCollection.invoiceHighlights.clear()
        }
        if (flashcardOptions?.deliveryEnabled == true) {
            return highlightsCollection
        }

        highlightsCollection.deliveryHighlights.clear()
        return highlightsCollection
    }

    private fun throwIfEmpty(list: List<MessageLocalDto>): List<MessageLocalDto> = list.apply {
        require(!isEmpty()) {
            "Conversation is built from drafts marked to delete."
        }
    }

    /**
     * Main method to build a Conversation object from given parameters.
     *
     * @return built [Conversation] or null, when no messages should be shown in [folderListingRule]
     */
    fun build(): Conversation? {
        // Reading messages here triggers the lazy mapping, including its possible exception.
        if (messages.isEmpty()) {
            return null
        }
        val conversation = Conversation()
        conversation.conversationId = conversationId
        conversation.attachments = getAttachments()
        conversation.participantsString = prepareParticipantsString()
        conversation.lastMessageWithCurrentLabel = getLastMessageWithCurrentLabel()
        conversation.subject = getSubject()
        conversation.isUnread = isUnread()
        conversation.mailingInfo = getMailingInfo()
        conversation.draftState = getDraftState()
        conversation.setLabels(getLabels())
        conversation.highlightsCollection = getHighlightsCollection()
        conversation.newestHighlightsCollection = getNewestHighlightsCollection()
        conversation.setMessages(messages)
        val draftCount = countDrafts()
        conversation.setDraftCount(draftCount)
        // For example, five messages with two counted drafts give a message count of 3.
        val messageCount = messages.size - draftCount
        conversation.setMessageCount(messageCount)
        conversation.hasDraftCountMessage = !omitDraftCountMessage(draftCount, messageCount)
        return conversation
    }

    /**
     * Returns this for chaining.
     */
    fun setIgnoreCurrentFolder(ignoreCurrentFolder: Boolean): ConversationBuilder = apply {
        this.ignoreCurrentFolder = ignoreCurrentFolder
    }

    interface Factory {
        fun create(
            folderListingRule: FolderListingRule,
            listingRules: ListingRules,
            realmConv: ConversationLocalDto,
            aliases: Iterable<Alias>?,
            flashcardOptions: FlashcardsOptions?,
        ): ConversationBuilder
    }
}
