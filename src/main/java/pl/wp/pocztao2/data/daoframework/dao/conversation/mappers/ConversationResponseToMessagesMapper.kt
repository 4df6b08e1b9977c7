/*
 * Turns a conversation endpoint response into message models. map takes the response's message
 * list, drops null entries and builds one MessageApi per message. It hands flags, participants,
 * attachments, mailing info and spam info to private helpers. Mail id, incoming date, labels,
 * flags, isDraft, participant emails, attachment size and file url are passed through
 * MappingRequirements.requireValue. Other fields are copied as given or keep the model default
 * when null. The injected clock stamps each attachment's modification date.
 */
package pl.wp.pocztao2.data.daoframework.dao.conversation.mappers

import pl.wp.domain.system.clock.Clock
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationResponse
import pl.wp.pocztao2.data.model.pojo.conversation.MailingInfo
import pl.wp.pocztao2.data.model.pojo.messages.Flags
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi
import pl.wp.pocztao2.data.model.pojo.messages.SpamInfo

/**
 * Converts Response entity as returned by conversation endpoint, to list of messages.
 */
class ConversationResponseToMessagesMapper(
    private val clock: Clock
) : Mapper<ConversationResponse, List<MessageApi>> {

    override fun map(from: ConversationResponse): List<MessageApi> {
        // A missing data object or message list goes to requireValue, and null entries inside the
        // list are dropped before mapping.
        return mapMessages(MappingRequirements.requireValue(from.data?.messages).filterNotNull())
    }

    private fun mapAttachments(attachments: List<ConversationResponse.Message.Attachment?>?): List<Attachment> =
        (attachments ?: emptyList()).filterNotNull().map {
            Attachment().also { a ->
                a.id = it.id
                a.size = MappingRequirements.requireValue(it.size).toLong()
                it.mimeType?.let { mimeType -> a.mimeType = mimeType }
                it.incomingDate?.let { incomingDate -> a.incomingDate = incomingDate.toLong() }
                // The modification date is the clock's uptime at mapping time, not a value from
                // the response, so mapping the same response twice gives different stamps.
                a.modificationDate = clock.uptimeMillis()
                a.name = it.name
                a.fileUrl = MappingRequirements.requireValue(it.fileUrl)
                a.rawThumbnailUrl = it.rawThumbnailUrl
            }
        }

    private fun mapMailingInfo(mailingInfo: ConversationResponse.Message.MailingInfo?): MailingInfo? = mailingInfo?.let {
        MailingInfo().also { m ->
            m.mid = it.mid?.toInt() ?: m.mid
            m.cid = it.cid?.toInt() ?: m.cid
            m.skin = it.skin
        }
    }

    private fun mapFlags(messageFlags: ConversationResponse.Message.Flags?): Flags = MappingRequirements.requireValue(messageFlags).let {
        Flags().also { flag ->
            flag.isUnread = it.isUnread ?: flag.isUnread
            flag.isDraft = MappingRequirements.requireValue(it.isDraft)
            flag.isAnswered = it.isAnswered ?: flag.isAnswered
            flag.isMailing = it.isMailing ?: flag.isMailing
            flag.isUnsubscribePossible = it.isUnsubscribePossible ?: flag.isUnsubscribePossible
            flag.isFromTrustedSender = it.isFromTrustedSender ?: flag.isFromTrustedSender
            flag.isFromTrustedSenderPro = it.isFromTrustedSenderPro ?: flag.isFromTrustedSenderPro
        }
    }

    private fun mapSpamInfo(spamInfo: ConversationResponse.Message.SpamInfo): SpamInfo =
        SpamInfo(spamInfo.category, spamInfo.reasonMessage)

    /**
     * from, to, cc, bcc and replyTo all use the same participant helper, so each comes back as a
     * non-null list.
     */
    private fun mapMessages(messages: List<ConversationResponse.Message>): List<MessageApi> = messages.map {
        MessageApi().also { message ->
            message.mailId = MappingRequirements.requireValue(it.mailId)
            message.incomingDate = MappingRequirements.requireValue(it.incomingDate).toLong()
            message.subject = it.subject
            message.snippet = it.snippet
            message.labels = MappingRequirements.requireValue(it.labels).filterNotNull()
            message.flags = mapFlags(it.flags)
            message.messageId = it.messageId
            message.from = mapParticipants(it.from)
            message.to = mapParticipants(it.to)
            message.bcc = mapParticipants(it.bcc)
            message.cc = mapParticipants(it.cc)
            message.replyTo = mapParticipants(it.replyTo)
            message.attachments = mapAttachments(it.attachments)
            message.message = it.message
            message.etag = it.etag

            // mapMailingInfo already returns null for null input, so this let only skips the call.
            message.mailingInfo = it.mailingInfo?.let { mailing -> mapMailingInfo(mailing) }
            message.conversationId = it.conversationId
            message.spamInfo = it.spamInfo?.let { spamInfo -> mapSpamInfo(spamInfo) }
            message.marker = it.marker
        }
    }

    /**
     * A null participant list gives an empty list, and null entries are skipped rather than
     * failing; each kept participant's email goes through requireValue.
     */
    private fun mapParticipants(participants: List<ConversationResponse.Message.MessageParticipant?>?): List<MessageParticipant> =
        (participants ?: emptyList()).filterNotNull().map {
            MessageParticipant().also { d ->
                d.email = MappingRequirements.requireValue(it.email)
                d.name = it.name
            }
        }
}
