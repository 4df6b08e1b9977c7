package pl.wp.data.message.mappers

import kotlin.time.Duration.Companion.seconds

import pl.wp.data.base.mapper.NullSafeMapperWithEmail
import pl.wp.data.message.local.AttachmentLocalDto
import pl.wp.data.message.remote.result.AttachmentResult
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.system.clock.Clock

/**
 * The id field holds the mailbox email. The attachment's own id goes to idValue.
 */
internal class AttachmentRemoteResultToLocalDtoMapper(
    private val clock: Clock
) : NullSafeMapperWithEmail<AttachmentResult, AttachmentLocalDto>() {

    override fun mapWithEmail(
        email: String,
        data: AttachmentResult
    ): AttachmentLocalDto =
        AttachmentLocalDto(
            id = email,
            idValue = MappingRequirements.required(data.id),
            name = MappingRequirements.required(data.name),
            thumbnailValue = data.thumbnail,
            url = MappingRequirements.required(data.url),
            addedTimestamp = clock.currentTimeMillis(),
            incomingDateMillisValue = MappingRequirements.required(data.incomingDate).seconds.inWholeMilliseconds,
            sizeValue = MappingRequirements.required(data.size)
        )
}
