package pl.wp.data.message.mappers

import pl.wp.data.base.mapper.NullSafeMapperWithEmail
import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.data.message.remote.result.MessageParticipantResult
import pl.wp.domain.base.mapper.MappingRequirements

/**
 * Maps a [MessageParticipantResult] to a [MessageParticipantLocalDto].
 * */
internal class MessageParticipantRemoteResultToLocalDtoMapper :
    NullSafeMapperWithEmail<MessageParticipantResult, MessageParticipantLocalDto>() {

    /**
     * Converts the remote message participant result object to a local message participant data object using the provided [email].
     * @param email The email of the local message participant data object.
     * @param data The remote message participant result object to map.
     * @return A local message participant data object containing the same message participant data as the remote message participant result object.
     */
    override fun mapWithEmail(email: String, data: MessageParticipantResult): MessageParticipantLocalDto =
        with(MappingRequirements) {
            // The given email and the participant's own address are separate fields. Only
            // `data.email` is checked.
            MessageParticipantLocalDto(
                email,
                data.email.requireNotNull(),
                data.name,
            )
        }
}
