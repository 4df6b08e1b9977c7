package pl.wp.data.message.mappers

import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.listing.MessageParticipant

/**
 * Maps a [MessageParticipantLocalDto] to a [MessageParticipant].
 * */
internal class MessageParticipantLocalDtoResultToEntityMapper : BaseMapper<MessageParticipantLocalDto, MessageParticipant>() {

    /**
     * Converts the local message participant result object to a domain message participant entity object.
     * @param data The local message participant result object to map.
     * @return A domain message participant entity object containing the same message participant data as the local message participant result object.
     */
    override fun map(data: MessageParticipantLocalDto): MessageParticipant = with(MappingRequirements) {
        // Only the email is checked; the name is passed through unchecked.
        MessageParticipant(
            name = data.name,
            email = data.email.requireNotNull(),
        )
    }
}
