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
        // isDraft and isNotDraft both come from draftValue and are always opposite. A null unread
        // counts as read. A blank sender name falls back to the e-mail address, and an empty from
        // list gives an empty sender.
        SearchMessage(
            mailId = attrs.mailId.requireNonNull(),
            subject = attrs.subject.orEmpty(),
            snippet = attrs.snippet.orEmpty(),
            participants = attrs.from.map(messageParticipantR2PMapper::map),
            incomingDateMillis = incomingDateMillisValue.milliseconds.inWholeMilliseconds,
            folderIds = folderIdsValue.toList(),
            conversationId = conversationValue?.conversationIdValue.requireNonNull(),
            isDraft = draftValue != null,
            attachments = attrs.attachments.mapNotNull(attachmentR2PMapper::map),
            // First sender's non-blank name, falling back to the e-mail address
            sender = attrs.from.map { participant ->
                participant.name?.takeIf { !it.isBlank() } ?: participant.emailValue ?: ""
            }.firstOrNull().orEmpty(),
            unread = attrs.unread == true,
            isNotDraft = draftValue == null,
            isInternalDraft = false,
            draftState = DraftState(),
            delayed = emptyList(),
            highlight = HighlightsCollection(),
            mailingInfo = if (attrs.mailing) MailingInfo() else null,
            blocking = emptyList(),
            to = attrs.to.map(messageParticipantR2PMapper::map),
            isInOutbox = false,
            isMoving = false,
            movingTargetFolder = "",
        )
    }
}
