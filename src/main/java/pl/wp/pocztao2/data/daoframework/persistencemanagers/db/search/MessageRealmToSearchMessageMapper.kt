package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.search

import kotlin.time.Duration.Companion.milliseconds
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.model.pojo.conversation.MailingInfo
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection
import pl.wp.pocztao2.data.model.pojo.messages.mappers.AttachmentR2PMapper
import pl.wp.pocztao2.data.model.pojo.messages.mappers.MessageParticipantR2PMapper
import pl.wp.pocztao2.data.model.pojo.search.SearchMessage
import pl.wp.scriptorium.logThrowableWithTag

/**
 * Maps [MessageLocalDto] to [SearchMessage]; messages that fail to map are logged and skipped.
 */
class MessageRealmToSearchMessageMapper(
    private val messageParticipantR2PMapper: MessageParticipantR2PMapper,
    private val attachmentR2PMapper: AttachmentR2PMapper,
) : Mapper<List<MessageLocalDto>, List<SearchMessage>> {
    /**
     * Failures are caught per message, so one bad record does not empty the whole result; the
     * output keeps input order but may be shorter.
     */
    override fun map(from: List<MessageLocalDto>): List<SearchMessage> {
        return from.mapNotNull {
            try {
                it.toSearchMessage()
            } catch (e: Throwable) {
                e.logThrowableWithTag(this)
                null
            }
        }
    }

    /**
     * requireNonNull throws when attributes, mailId or conversation id are missing, which makes
     * map drop that message.
     */
    private fun MessageLocalDto.toSearchMessage(): SearchMessage = with(MappingRequirements) {
        val attrs = messageAttributesValue.requireNonNull()
        // A draft counts as one draft, any other message as one message. A null unread counts as
        // read. A blank sender name falls back to the e-mail address, and an empty from list gives
        // an empty participants text. The date is in seconds, as the mail service gives it.
        SearchMessage(
            mailId = attrs.mailId.requireNonNull(),
            subject = attrs.subject.orEmpty(),
            snippet = attrs.snippet.orEmpty(),
            from = attrs.from.map(messageParticipantR2PMapper::map),
            incomingDate = incomingDateMillisValue.milliseconds.inWholeSeconds,
            labels = folderIdsValue.toList(),
            conversationId = conversationValue?.getConversationIdValue().requireNonNull(),
            draftsCount = if (draftValue != null) 1 else 0,
            attachments = attrs.attachments.mapNotNull(attachmentR2PMapper::map),
            // First sender's non-blank name, falling back to the e-mail address
            participantsString = attrs.from.map { participant ->
                participant.name?.takeIf { !it.isBlank() } ?: participant.email ?: ""
            }.firstOrNull().orEmpty(),
            isUnread = attrs.isUnread == true,
            messagesCount = if (draftValue == null) 1 else 0,
            isSegregator = false,
            draftState = DraftState(),
            highlightsCollection = emptyList(),
            newestHighlightsCollection = HighlightsCollection(),
            mailingInfo = if (attrs.isMailing) MailingInfo() else null,
            messages = emptyList(),
            to = attrs.to.map(messageParticipantR2PMapper::map),
            isFromTrustedSender = attrs.isFromTrustedSender,
            isFromTrustedSenderPro = attrs.isFromTrustedSenderPro,
            requestMarker = "",
        )
    }
}
