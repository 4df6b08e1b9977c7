/*
 * Builds a SendingDraft from a stored draft. It wraps the id, asks IsDraftSendFailed whether
 * sending failed, and wraps any content as Html. It merges the to, cc and bcc recipients into one
 * mapped list and reduces the attachments to a yes or no flag.
 */
package pl.wp.data.sending_draft.mappers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.message.mappers.MessageParticipantLocalDtoResultToEntityMapper
import pl.wp.data.system.IsDraftSendFailed
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.DraftId
import pl.wp.domain.data.model.listing.Html
import pl.wp.domain.data.model.listing.SendingDraft

internal class SendingDraftLocalToEntityMapper(
    private val messageParticipantMapper: MessageParticipantLocalDtoResultToEntityMapper,
    private val isDraftSendFailed: IsDraftSendFailed
) : BaseMapper<DraftLocalDto, SendingDraft>() {

    override fun map(data: DraftLocalDto): SendingDraft {
        val draftId = DraftId(data.draftId)
        val isSendFailed = isDraftSendFailed(data)
        val subject = data.subject
        // Null content stays null rather than becoming an empty Html value.
        val html = data.content?.let { Html(it) }

        // All recipient lists are combined and mapped together
        val messageParticipants = (data.recipients + data.ccRecipients + data.bccRecipients)
            .let { participants -> messageParticipantMapper.mapAll(participants) }
        // Only whether attachments exist is kept, so their count and details do not reach
        // SendingDraft.
        val attachments = data.attachments.isNotEmpty()

        // Recipients hold the merged list, so a SendingDraft cannot tell to, cc and bcc
        // participants apart.
        return SendingDraft(
            draftId = draftId,
            failedToSend = isSendFailed,
            hasAttachments = attachments,
            subject = subject,
            content = html,
            recipients = messageParticipants
        )
    }
}
