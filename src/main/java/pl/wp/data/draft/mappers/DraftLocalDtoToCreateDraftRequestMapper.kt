package pl.wp.data.draft.mappers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.remote.CreateDraftRemoteRequest
import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements

class DraftLocalDtoToCreateDraftRequestMapper : BaseMapper<DraftLocalDto, CreateDraftRemoteRequest>() {
    override fun map(data: DraftLocalDto): CreateDraftRemoteRequest {
        // A null sender stays null. Each recipient list keeps its order and size, one entry per
        // local participant.
        return CreateDraftRemoteRequest(
            sender = data.sender?.let { mapParticipant(participant = it) },
            to = data.recipients.map(::mapParticipant),
            cc = data.ccRecipients.map(::mapParticipant),
            bcc = data.bccRecipients.map(::mapParticipant),
            replyTo = data.replyTo.map(::mapParticipant),
            subject = data.subject,
            body = data.body,
            inReplyTo = data.inReplyTo,
            references = data.references,
        )
    }

    /**
     * Every e-mail goes through requireValid. Participants without an address are not filtered out
     * here, unlike in DraftLocalDtoToDraftEntityMapper.
     */
    fun mapParticipant(
        participant: MessageParticipantLocalDto,
    ): CreateDraftRemoteRequest.MessageParticipant =
        CreateDraftRemoteRequest.MessageParticipant(
            emailValue = MappingRequirements.requireValid(participant.emailValue),
            name = participant.name,
        )
}
