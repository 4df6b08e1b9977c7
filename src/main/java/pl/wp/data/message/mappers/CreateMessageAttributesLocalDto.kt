/*
 * Builds stored message records from a page of remote messages. Participants, attachments,
 * flashcards and spam info are each handed to an injected mapper along with the mailbox email.
 * Delivery and invoice flashcards do not come with the message itself; they are looked up in the
 * separate offset info response by mailId. The clock supplies the modification time at the moment
 * each message is mapped.
 */
package pl.wp.data.message.mappers

import kotlin.time.Duration.Companion.seconds

import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.data.message.local.MessageAttributesLocalDto
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.remote.offset_info.result.OffsetInfoRemoteResult
import pl.wp.data.message.remote.result.MessagesRemoteResult
import pl.wp.data.base.realm.toRealmList
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull

/**
 * The clock is read once per message, so messages in one batch can receive slightly different
 * modification times. Label ids that are null are dropped, and a missing label list becomes an
 * empty folder list.
 */
internal class CreateMessageAttributesLocalDto(
    private val participantMapper: MessageParticipantRemoteResultToLocalDtoMapper,
    private val deliveryFlashcardMapper: DeliveryFlashcardRemoteToLocalMapper,
    private val invoiceFlashcardMapper: InvoiceFlashcardRemoteToLocalMapper,
    private val attachmentMapper: AttachmentRemoteResultToLocalDtoMapper,
    private val spamInfoMapper: SpamInfoRemoteToLocalMapper,
    private val clock: Clock
) {

	/**
	 * Produces one stored message per remote message, in input order. Ids, eTag, conversation id
	 * and incoming date go through requireNotNull, with the date converted from
	 * seconds to ms. When flags are missing, the has- fields default to false while answered and
	 * unread stay null. hasMailing is true whenever mailingInfo is present.
	 */
	fun buildMessageLocalDtos(
		email: String,
		data: List<MessagesRemoteResult.Message>,
		remoteOffset: OffsetInfoRemoteResult
	): List<MessageLocalDto> = data.map { message ->
		MessageLocalDto(email = email,
						folderIds = message.labelIds.orEmpty().filterNotNull().toRealmList(),
						incomingDateMillis = message.incomingDate?.seconds?.inWholeMilliseconds.requireNotNull(),
						modificationDateMillis = clock.currentTimeMillis(),
						conversation = ConversationLocalDto(
							conversationId = message.conversationId.requireNotNull(),
							email = email
						),
						messageAttributes = MessageAttributesLocalDto(
							email = email,
							mailId = message.mailId.requireNotNull(),
							messageId = message.messageId.requireNotNull(),
							eTag = message.eTag.requireNotNull(),
							subject = message.subject,
							snippet = message.snippet,
							content = message.content,
							from = participantMapper.mapAll(
								email,
								message.from
							).toRealmList(),
							to = participantMapper.mapAll(
								email,
								message.to
							).toRealmList(),
							cc = participantMapper.mapAll(
								email,
								message.cc
							).toRealmList(),
							bcc = participantMapper.mapAll(
								email,
								message.bcc
							).toRealmList(),
							replyTo = participantMapper.mapAll(
								email,
								message.replyTo
							).toRealmList(),
							isAnswered = message.flags?.isAnswered,
							isUnread = message.flags?.isUnread,
							attachments = attachmentMapper.mapAll(
								email,
								message.attachments
							).toRealmList(),
							deliveryFlashcards = deliveryFlashcardMapper.mapAll(
								email,
								findFlashcardForMessage(
									remoteOffset,
									message
								)?.deliveryFlashcards
							).toRealmList(),
							invoiceFlashcards = invoiceFlashcardMapper.mapAll(
								email,
								findFlashcardForMessage(
									remoteOffset,
									message
								)?.invoiceFlashcards
							).toRealmList(),
							spamInfo = spamInfoMapper.map(message.spamInfo),
							isMailing = message.mailingInfo != null,
							isUnsubscribePossible = message.flags?.isUnsubscribePossible ?: false,
							isFromTrustedSender = message.flags?.isFromTrustedSender ?: false,
							isFromTrustedSenderPro = message.flags?.isFromTrustedSenderPro ?: false
						)
		)
	}

	/**
	 * Scans remoteOffset.data.flashcards in order and returns the first entry whose mailId equals
	 * the message's mailId. When several entries share a mailId, only the first is used. The
	 * result is null when the data, the list or a match is missing, and that null is passed on to
	 * the flashcard mappers. The lookup runs twice per message, once for delivery and once for
	 * invoice flashcards.
	 */
	private fun findFlashcardForMessage(
		remoteOffset: OffsetInfoRemoteResult,
		message: MessagesRemoteResult.Message
	) = remoteOffset.data?.flashcards?.find { it?.mailId == message.mailId }
}
