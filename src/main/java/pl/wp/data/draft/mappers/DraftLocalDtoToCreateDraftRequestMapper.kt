/*
 * Turns a locally stored draft into the request body for creating a draft remotely. map copies
 * subject, content, state and parent id as they are, and sends each participant list through
 * mapParticipant, which keeps list order and size.
 */
package pl.wp.data.draft.mappers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.remote.CreateDraftRemoteRequest
import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull

class DraftLocalDtoToCreateDraftRequestMapper : BaseMapper<DraftLocalDto, CreateDraftRemoteRequest>() {
    override fun map(data: DraftLocalDto): CreateDraftRemoteRequest {
        // The sender is optional: a null sender stays null, and any other sender goes through the
        // same participant mapping as the lists. The local messageState becomes variant, and
        // parentId becomes parentMailId.
        return CreateDraftRemoteRequest(
            sender = data.sender?.let { mapParticipant(participant = it) },
            recipients = data.recipients.map(::mapParticipant),
            ccRecipients = data.ccRecipients.map(::mapParticipant),
            bccRecipients = data.bccRecipients.map(::mapParticipant),
            replyTo = data.replyTo.map(::mapParticipant),
            subject = data.subject,
            content = data.content,
            variant = data.messageState,
            parentMailId = data.parentId,
        )
    }

    /**
     * Every e-mail goes through requireNotNull. Participants without an address are not filtered out
     * here, unlike in DraftLocalDtoToDraftEntityMapper.
     */
    fun mapParticipant(
        participant: MessageParticipantLocalDto,
    ): CreateDraftRemoteRequest.MessageParticipant =
        CreateDraftRemoteRequest.MessageParticipant(
            email = participant.email.requireNotNull(),
            name = participant.name,
        )
}
