package pl.wp.data.draft.mappers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.remote.UpdateDraftRemoteRequest
import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements

class DraftLocalDtoToUpdateDraftRequestMapper : BaseMapper<DraftLocalDto, UpdateDraftRemoteRequest>() {
    /**
     * The mailId must pass requireValid. Unlike the create request, inReplyTo and references are
     * not sent.
     */
    override fun map(data: DraftLocalDto): UpdateDraftRemoteRequest =
        UpdateDraftRemoteRequest(
            mailId = MappingRequirements.requireValid(data.mailId),
            draft = UpdateDraftRemoteRequest.Draft(
                sender = data.sender?.let { mapParticipant(participant = it) },
                to = data.recipients.map(::mapParticipant),
                cc = data.ccRecipients.map(::mapParticipant),
                bcc = data.bccRecipients.map(::mapParticipant),
                replyTo = data.replyTo.map(::mapParticipant),
                subject = data.subject,
                body = data.body,
            ),
        )

    /**
     * This mirrors the create mapper but builds the update request's participant type. Every
     * e-mail passes requireValid and no participant is skipped.
     */
    fun mapParticipant(
        participant: MessageParticipantLocalDto,
    ): UpdateDraftRemoteRequest.MessageParticipant =
        UpdateDraftRemoteRequest.MessageParticipant(
            emailValue = MappingRequirements.requireValid(participant.emailValue),
            name = participant.name,
        )
}
