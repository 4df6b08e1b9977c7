package pl.wp.data.draft.mappers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.remote.UpdateDraftRemoteRequest
import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull

internal class DraftLocalDtoToUpdateDraftRequestMapper : BaseMapper<DraftLocalDto, UpdateDraftRemoteRequest>() {
    /**
     * The mailId must pass requireNotNull. Unlike the create request, inReplyTo and references are
     * not sent.
     */
    override fun map(data: DraftLocalDto): UpdateDraftRemoteRequest =
        UpdateDraftRemoteRequest(
            mailId = data.mailId.requireNotNull(),
            draft = UpdateDraftRemoteRequest.Draft(
                sender = data.sender?.let { mapParticipant(participant = it) },
                recipients = data.recipients.map(::mapParticipant),
                ccRecipients = data.ccRecipients.map(::mapParticipant),
                bccRecipients = data.bccRecipients.map(::mapParticipant),
                replyTo = data.replyTo.map(::mapParticipant),
                subject = data.subject,
                content = data.content,
            ),
        )

    /**
     * This mirrors the create mapper but builds the update request's participant type. Every
     * e-mail passes requireNotNull and no participant is skipped.
     */
    fun mapParticipant(
        participant: MessageParticipantLocalDto,
    ): UpdateDraftRemoteRequest.MessageParticipant =
        UpdateDraftRemoteRequest.MessageParticipant(
            email = participant.email.requireNotNull(),
            name = participant.name,
        )
}
