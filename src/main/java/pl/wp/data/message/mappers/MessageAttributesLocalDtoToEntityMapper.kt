/*
 * Assembles a domain Message from a stored MessageLocalDto. It combines the attributes block with
 * the conversation, incoming date and folder ids stored beside it. Participants and attachments go
 * to their own mappers, flashcards go to the two flashcard entity mappers, and folder ids go to
 * FolderIdToFolderIdentifierMapper. The attributes block and conversation id are required, while
 * most other missing values fall back to empty strings or false.
 */
package pl.wp.data.message.mappers

import pl.wp.data.base.utils.bool.orFalse
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull
import pl.wp.domain.data.model.Etag
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.data.model.listing.MailId
import pl.wp.domain.data.model.listing.Message
import pl.wp.domain.data.model.listing.MessageId
import pl.wp.domain.data.model.listing.RegularFolderId

internal class MessageAttributesLocalDtoToEntityMapper(
    private val attachmentMapper: AttachmentLocalDtoToEntityMapper,
    private val messageParticipantMapper: MessageParticipantLocalDtoResultToEntityMapper,
    private val folderIdToFolderIdentifierMapper: FolderIdToFolderIdentifierMapper,
    private val mapDeliveryFlashcardLocalDtoToEntity: MapDeliveryFlashcardLocalDtoToEntity,
    private val mapInvoiceFlashcardLocalDtoToEntity: MapInvoiceFlashcardLocalDtoToEntity,
) : BaseMapper<MessageLocalDto, Message>() {
    override fun map(data: MessageLocalDto): Message =
        data.messageAttributesValue.requireNotNull().let {
            Message(
                mailId = MailId(it.mailId),
                messageId = MessageId(it.messageId),
                conversationId = ConversationId(data.conversationValue?.getConversationIdValue().requireNotNull()),
                eTag = Etag(it.eTag),
                subject = it.subject.orEmpty(),
                from = messageParticipantMapper.mapAll(it.from),
                to = messageParticipantMapper.mapAll(it.to),
                cc = messageParticipantMapper.mapAll(it.cc),
                bcc = messageParticipantMapper.mapAll(it.bcc),
                replyTo = messageParticipantMapper.mapAll(it.replyTo),
                incomingDate = TimestampMillis(data.incomingDateMillisValue),
                snippet = it.snippet.orEmpty(),
                content = it.content.orEmpty(),
                attachments = attachmentMapper.mapAll(it.attachments),
                flashcards =
                    (
                        it.invoiceFlashcards.map { invoiceFlashcard ->
                        mapInvoiceFlashcardLocalDtoToEntity.toEntity(it.mailId, invoiceFlashcard)
                    } + it.deliveryFlashcards.map { deliveryFlashcard ->
                            mapDeliveryFlashcardLocalDtoToEntity.toEntity(it.mailId, deliveryFlashcard)
                        }
                    ),
                isAnswered = it.isAnswered.orFalse(),
                isRead = it.isUnread?.not().orFalse(),
                foldersIds =
                    data.folderIdsValue
                        .mapNotNull { folderIdToFolderIdentifierMapper.map(it)?.let(::RegularFolderId) },
                isMailing = it.isMailing,
                isUnsubscribePossible = data.messageAttributesValue?.isUnsubscribePossible.orFalse(),
                isFromTrustedSender = data.messageAttributesValue?.isFromTrustedSender.orFalse(),
                isFromTrustedSenderPro = data.messageAttributesValue?.isFromTrustedSenderPro.orFalse(),
            )
        }
}
