/*
 * Turns a stored message record into a Message, or null when the record is null or has neither
 * message attributes nor a draft. getMessage first fills the date, conversation id and labels,
 * then applies the message attributes and then the draft, so where both exist the draft's values
 * overwrite the shared fields. The attributes path hands spam info, flags, participants,
 * highlights and attachments to injected mappers. The draft path sets fixed flags and a snippet
 * built from the HTML, then passes the message to AddDraftPropertiesToMessage for draft state,
 * quote and extra attachments.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers

import io.realm.RealmList
import kotlin.time.Duration.Companion.milliseconds
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.message.local.MessageAttributesLocalDto
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.conversation.MailingInfo
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState
import pl.wp.pocztao2.data.model.pojo.messages.Flags
import pl.wp.pocztao2.data.model.pojo.messages.Message
import pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers.AddDraftPropertiesToMessage
import pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers.GetHighlightCollectionAssociatedWithMessage
import pl.wp.pocztao2.utils.html.GenerateSnippetFromHtml

/**
 * Maps [MessageLocalDto] to [Message]
 */
class MessageR2PMapper(
    private val spamInfoMapper: SpamInfoR2PMapper,
    private val flagsR2PMapper: FlagsR2PMapper,
    private val getHighlightCollectionWithMessage: GetHighlightCollectionAssociatedWithMessage,
    private val messageParticipantR2PMapper: MessageParticipantR2PMapper,
    private val addDraftPropertiesToMessage: AddDraftPropertiesToMessage,
    private val attachmentR2PMapper: AttachmentR2PMapper,
    private val generateSnippetFromHtml: GenerateSnippetFromHtml,
) : Mapper<MessageLocalDto?, Message?> {

    /**
     * Transform message attributes into Message entity
     * Custom method because both message attributes and draft instances contain data
     */
    private fun Message.assignDataFrom(messageAttributes: MessageAttributesLocalDto) {
        // Null or blank ids become null. AddDraftPropertiesToMessage later reads mailId to decide
        // whether to append draft attachments.
        mailId = messageAttributes.mailId.takeIf { it.isNullOrBlank().not() }
        subject = messageAttributes.subject
        etag = messageAttributes.eTag
        snippet = messageAttributes.snippet
        messageId = messageAttributes.messageId
        message = messageAttributes.content
        spamInfo = messageAttributes.spamInfo?.let { spamInfoMapper.map(it) }
        flags = flagsR2PMapper.map(messageAttributes)
        mapMessageParticipants(messageAttributes)
        // This builds highlights from the message's incomingDate, so it must run after getMessage
        // has set that date. Delivery time limits are measured from it.
        mapMessageAttributes(messageAttributes)
        // Resets to a default state. When a draft is present, its own draft state replaces this
        // afterwards.
        draftState = DraftState()
        // Replaces the attachment list. A later draft pass only appends to it.
        addMessageAttachments(messageAttributes)
    }

    private fun Message.mapMessageParticipants(messageAttributes: MessageAttributesLocalDto) {
        from = messageAttributes.from.toMessageParticipantList()
        to = messageAttributes.to.toMessageParticipantList()
        cc = messageAttributes.cc.toMessageParticipantList()
        bcc = messageAttributes.bcc.toMessageParticipantList()
        replyTo = messageAttributes.replyTo.toMessageParticipantList()
    }

    /**
     * Null input gives null. A record with neither attributes nor draft also gives null, because
     * it has nothing to show.
     */
    override fun map(from: MessageLocalDto?): Message? {
        var resultMessage: Message? = null

        if (from != null) {
            if (from.messageAttributes == null && from.draft == null) {
                /**
                 No content associated with message
                 Without message attributes or draft this message cannot be displayed
                 */
                resultMessage = null
            } else {
                resultMessage = getMessage(from)
            }
        }

        return resultMessage
    }

    /**
     * Custom method because both message attributes and draft instances contain from and to
     */
    private fun Message.mapMessageParticipants(draft: DraftLocalDto) {
        // The draft holds at most one sender, so from is a list of one, or empty when there is no
        // sender.
        from = draft.sender?.let { listOf(messageParticipantR2PMapper.map(it)) } ?: listOf()
        to = draft.recipients.toMessageParticipantList()
        cc = draft.ccRecipients.toMessageParticipantList()
        bcc = draft.bccRecipients.toMessageParticipantList()
        replyTo = draft.replyTo.toMessageParticipantList()
    }

    /**
     * Custom method with attributes potentially present in draft but not message
     */
    private fun Message.assignDataFrom(draft: DraftLocalDto) {
        mailId = draft.mailId.takeIf { it.isNullOrBlank().not() }
        subject = draft.subject
        etag = draft.etag
        // Drafts carry no stored snippet, so one is generated from the HTML body. A null body
        // leaves the snippet null.
        snippet = draft.content?.let {
            generateSnippetFromHtml.generateSnippet(it)
        }
        messageId = draft.messageId
        message = draft.content
        // When both sources exist, this drops any spam info set from the attributes. The fixed
        // flags below also replace the attribute flags, such as unread and answered.
        spamInfo = null
        flags = Flags().apply {
            unread = false
            this.draft = true
            answered = false
            mailing = false
            unsubscribePossible = false
            fromTrustedSender = false
            fromTrustedSenderPro = false
        }
        // draftId is set only here, so messages without a draft keep Message's default value.
        draftId = draft.draftId
        mapMessageParticipants(draft)
        // This must come last. It reads the mailId and body assigned above to decide on
        // attachments and to merge the quote.
        addDraftPropertiesToMessage(this, draft)
    }

    private fun Message.addMessageAttachments(messageRealm: MessageAttributesLocalDto) {
        // Attachments for which the mapper returns null are dropped rather than kept as empty
        // entries.
        attachments = messageRealm.attachments.mapNotNull { attachmentR2PMapper.map(it) }
    }

    private fun getMessage(messageRealm: MessageLocalDto): Message {
        return Message().apply {
            // Milliseconds are cut to whole seconds, so 5_999 ms gives 5. Highlight time limits
            // are computed against this seconds value.
            incomingDate = messageRealm.incomingDateMillis.milliseconds.inWholeSeconds
            conversationId = messageRealm.conversation?.getConversationIdValue()
            labels = messageRealm.folderIds.toList()
            // Attributes are applied before the draft so that draft data wins on every field both
            // of them set.
            messageRealm.messageAttributes?.let {
                assignDataFrom(it)
            }
            messageRealm.draft?.let {
                assignDataFrom(it)
            }
        }
    }

    private fun Message.mapMessageAttributes(messageAttributes: MessageAttributesLocalDto) {
        highlightsCollection = getHighlightCollectionWithMessage(messageAttributes, this)
        // mailingInfo is assigned only for mailings. Otherwise it keeps whatever default Message
        // gives it.
        if (messageAttributes.isMailing) {
            mailingInfo = MailingInfo()
        }
    }

    private fun RealmList<MessageParticipantLocalDto>?.toMessageParticipantList(): List<MessageParticipant> {
        // A null list maps to an empty list, so participant fields are never null.
        return this?.map { messageParticipantR2PMapper.map(it) } ?: listOf()
    }
}
