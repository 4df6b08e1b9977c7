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

/**
 * Turns one remote page into stored messages for a single mailbox. Flashcards come from the offset
 * info and are joined to each message by mailId.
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
	 * and incoming date go through MappingRequirements.required, with the date converted from
	 * seconds to ms. When flags are missing, the has- fields default to false while answered and
	 * unread stay null. hasMailing is true whenever mailingInfo is present.
	 */
	fun buildMessageLocalDtos(
		email: String,
		data: List<MessagesRemoteResult.Message>,
		remoteOffset: OffsetInfoRemoteResult
	): List<MessageLocalDto> = data.map { message ->
		MessageLocalDto(id = email,
						labelIdsValue = message.labelIds.orEmpty().filterNotNull().toRealmList(),
						incomingDateMillisValue = MappingRequirements.required(message.incomingDate?.seconds?.inWholeMilliseconds),
						timestamp = clock.currentTimeMillis(),
						conversationInfoValue = ConversationLocalDto(
							id = MappingRequirements.required(message.conversationId),
							boxId = email
						),
						messageAttributesValue = MessageAttributesLocalDto(
							boxId = email,
							mailId = MappingRequirements.required(message.mailId),
							messageId = MappingRequirements.required(message.messageId),
							eTag = MappingRequirements.required(message.eTag),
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
							answered = message.flags?.answered,
							unread = message.flags?.unread,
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
							hasMailing = message.mailingInfo != null,
							hasUnsubscribePossible = message.flags?.unsubscribePossible ?: false,
							hasContactOnTrustedList = message.flags?.fromTrustedSender ?: false,
							hasContactOnProTrustedList = message.flags?.fromTrustedSenderPro ?: false
						)
		)
	}

	/**
	 * The first flashcard entry with the same mailId wins. No match, or null data or flashcards,
	 * gives null, and that null is what the flashcard mappers receive. The list is scanned twice
	 * per message.
	 */
	private fun findFlashcardForMessage(
		remoteOffset: OffsetInfoRemoteResult,
		message: MessagesRemoteResult.Message
	) = remoteOffset.data?.flashcards?.find { it?.mailId == message.mailId }
}
