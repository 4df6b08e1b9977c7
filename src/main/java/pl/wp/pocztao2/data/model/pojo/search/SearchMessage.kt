/*
 * Holds one search result as an immutable value and exposes it through the IListingObject getters,
 * so listing code can read it like any other listed item. Each getter returns its constructor
 * value unchanged, except the single-label getter, which returns a fixed 0, while the full label
 * list comes from getLabelIds.
 */
package pl.wp.pocztao2.data.model.pojo.search

import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.data.model.pojo.conversation.MailingInfo
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection
import pl.wp.pocztao2.data.model.pojo.messages.IMessage

/**
 * Every field except mailId is private, so outside code reads them only through the interface
 * getters. Because this is a data class, equality and copy cover every constructor field,
 * including requestMarker and the message list.
 */
data class SearchMessage(
    val mailId: String,
    private val subject: String,
    private val snippet: String,
    private val from: List<MessageParticipant>,
    private val incomingDate: Long,
    private val labels: List<Int>,
    private val conversationId: String,
    private val draftsCount: Int,
    private val attachments: List<Attachment>,
    private val participantsString: String,
    private val isUnread: Boolean,
    private val messagesCount: Int,
    private val isSegregator: Boolean,
    private val draftState: DraftState,
    private val highlightsCollection: List<HighlightsCollection>,
    private val newestHighlightsCollection: HighlightsCollection,
    private val mailingInfo: MailingInfo?,
    private val messages: List<IMessage>,
    private val to: List<MessageParticipant>,
    private val isFromTrustedSender: Boolean,
    private val isFromTrustedSenderPro: Boolean,
    private val requestMarker: String
) : IListingObject {

    override fun getAttachments() = attachments

    override fun getConversationId() = conversationId

    override fun getDraftState() = draftState

    override fun getDraftsCount() = draftsCount

    override fun getFrom() = from

    override fun getHighlightsCollection() = highlightsCollection

    override fun getIncomingDate() = incomingDate

    /**
     * Always returns 0 whatever labels holds, so callers that need the labels must use
     * getLabelIds.
     */
    override fun getLabel() = 0

    override fun getLabelIds() = labels

    override fun getMailingInfo() = mailingInfo

    override fun getMessages() = messages

    override fun getMessagesCount() = messagesCount

    override fun getNewestHighlightsCollection() = newestHighlightsCollection

    override fun getParticipantsString() = participantsString

    /**
     * Returns the requestMarker given at construction; this class neither checks nor alters it.
     */
    override fun getRequestMarker() = requestMarker

    override fun getSnippet() = snippet

    override fun getSubject() = subject

    override fun getTo() = to

    override fun isFromTrustedSender() = isFromTrustedSender

    override fun isFromTrustedSenderPro() = isFromTrustedSenderPro

    override fun isSegregator() = isSegregator

    override fun isUnread() = isUnread
}
