/*
 * Converts a domain listing conversation into the home screen's conversation state, one map call
 * per conversation. Participants go through the injected participant mapper. Draft errors, the
 * participant type, attachments and flashcards are translated by private extension helpers, which
 * map each domain constant or subtype one for one to its state counterpart. Id, timestamp and
 * other value wrappers are unwrapped to their raw values, and the draft and message counts are
 * converted with toInt.
 */
package pl.wp.ui_home.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.Attachment
import pl.wp.domain.data.model.AttachmentsContent
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.data.model.listing.Conversation
import pl.wp.ui_home.HomeState
import pl.wp.ui_shared.commons.Millis

internal class ConversationEntityToStateMapper(
    private val participantEntityToStateMapper: ParticipantEntityToStateMapper,
) : BaseMapper<Conversation, HomeState.Conversation>() {

    // Placeholder image used as the seller image of every flashcard.
    private val avatarUrl = "https://picsum.photos/300/300"

    /**
     * Builds the whole state in one expression. The optional flashcard stays null when the domain
     * has none, and the participant type is carried next to the mapped participant list.
     */
    override fun map(data: Conversation): HomeState.Conversation =
        HomeState.Conversation(
            id = HomeState.Conversation.Id(data.id.value),
            isRead = data.isRead,
            isMultiSender = data.isHighlighted,
            isLoading = data.isSending,
            draftErrors = data.draftErrors.map { it.mapDraftError() },
            draftsCount = data.draftCount.toInt(),
            messagesCount = data.messageCount.toInt(),
            participants = HomeState.Participants(
                type = data.participantsType.mapParticipantsType(),
                values = participantEntityToStateMapper.mapAll(data.participants)
            ),
            preview = HomeState.Conversation.ContentPreview(
                snippet = data.snippet,
                subject = data.senderName
            ),
            timestamp = data.timestamp.value,
            flashcard = data.flashcard?.mapFlashcard(),
            attachmentsContent = mapAttachmentsContent(data.attachmentsContent),
        )

    private fun Long.toMillis(): Millis = Millis(this)

    /**
     * The when is used as a value and lists every constant without an else branch, so adding a
     * constant to the domain enum stops this from compiling until it is mapped here.
     */
    private fun Conversation.DraftError.mapDraftError(): HomeState.Conversation.DraftError =
        when (this) {
            Conversation.DraftError.SEND_FAIL -> HomeState.Conversation.DraftError.SEND_FAIL
            Conversation.DraftError.SYNC_FAIL -> HomeState.Conversation.DraftError.SYNC_FAIL
            Conversation.DraftError.SYNC_BLOCKED -> HomeState.Conversation.DraftError.SYNC_BLOCKED
        }

    /**
     * Exhaustive in the same way: SENDERS and RECIPIENTS each map to the state constant of the
     * same name.
     */
    private fun Conversation.ParticipantsType.mapParticipantsType(): HomeState.Participants.Type =
        when (this) {
            Conversation.ParticipantsType.SENDERS -> HomeState.Participants.Type.SENDERS
            Conversation.ParticipantsType.RECIPIENTS -> HomeState.Participants.Type.RECIPIENTS
        }

    /**
     * Suppresses the complexity rule that the ten-branch type when would trip; each branch is a
     * plain same-name mapping.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun Attachment.mapAttachment(): HomeState.Conversation.Attachment =
        HomeState.Conversation.Attachment(
            id = HomeState.Conversation.Attachment.AttachmentId(this.id.value),
            name = this.name,
            type = when (this.type) {
                Attachment.Type.PDF -> HomeState.Conversation.Attachment.Type.PDF
                Attachment.Type.DOCUMENT -> HomeState.Conversation.Attachment.Type.DOCUMENT
                Attachment.Type.SHEET -> HomeState.Conversation.Attachment.Type.SHEET
                Attachment.Type.PRESENTATION -> HomeState.Conversation.Attachment.Type.PRESENTATION
                Attachment.Type.VIDEO -> HomeState.Conversation.Attachment.Type.VIDEO
                Attachment.Type.AUDIO -> HomeState.Conversation.Attachment.Type.AUDIO
                Attachment.Type.ARCHIVE -> HomeState.Conversation.Attachment.Type.ARCHIVE
                Attachment.Type.TEXT -> HomeState.Conversation.Attachment.Type.TEXT
                Attachment.Type.IMAGE -> HomeState.Conversation.Attachment.Type.IMAGE
                Attachment.Type.OTHER -> HomeState.Conversation.Attachment.Type.OTHER
            }
        )

    /**
     * Both flashcard kinds get the fixed avatarUrl as the company logo, whatever the domain data
     * contains. The invoice amount is converted to BigDecimal.
     */
    private fun Flashcard.mapFlashcard(): HomeState.Conversation.Flashcard {
        // Flashcard subtypes are matched with is and no else branch, so this compiles only while
        // both subtypes are handled. The delivery card maps carrierType to companyName and
        // timeLimit to pickUpDeadline; the invoice card keeps both the mail id and its own id as
        // raw values.
        return when (this) {
            is Flashcard.DeliveryFlashcard -> HomeState.Conversation.Flashcard.DeliveryFlashcard(
                logoUrl = avatarUrl,
                companyName = this.carrierType,
                pickUpDeadline = this.timeLimit.value,
                qrCodeUrl = this.qrUrl,
            )
            is Flashcard.InvoiceFlashcard -> HomeState.Conversation.Flashcard.InvoiceFlashcard(
                mailId = this.mailId.value,
                flashcardId = this.id.value,
                companyLogoUrl = avatarUrl,
                companyName = this.name,
                amount = this.amount.toBigDecimal(),
                paymentDate = this.paymentDate.value,
            )
        }
    }

    /**
     * Attachment order is kept. hasExcludedAttachments is copied as is into hasAttachments and does
     * not depend on whether the mapped list is empty.
     */
    private fun mapAttachmentsContent(
        content: AttachmentsContent,
    ): HomeState.Conversation.AttachmentsContent =
        HomeState.Conversation.AttachmentsContent(
            attachments = content.attachments.map { it.mapAttachment() },
            hasAttachments = content.hasExcludedAttachments,
        )
}
