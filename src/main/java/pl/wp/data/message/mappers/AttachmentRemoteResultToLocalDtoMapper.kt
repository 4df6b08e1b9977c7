/*
 * Builds the stored attachment record from a remote attachment result and tags it with the mailbox
 * email. It also stamps the record with the clock's current time as its modification time.
 */
package pl.wp.data.message.mappers

import kotlin.time.Duration.Companion.seconds

import pl.wp.data.base.mapper.NullSafeMapperWithEmail
import pl.wp.data.message.local.AttachmentLocalDto
import pl.wp.data.message.remote.result.AttachmentResult
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull

/**
 * The email field holds the mailbox email; the attachment's own id goes to id.
 */
internal class AttachmentRemoteResultToLocalDtoMapper(
    private val clock: Clock
) : NullSafeMapperWithEmail<AttachmentResult, AttachmentLocalDto>() {

    /**
     * The remote incomingDate is in seconds and is converted to milliseconds, so 1700 s becomes
     * 1700000 ms. The thumbnail is copied as it is and may stay null, while the other remote
     * fields go through requireNotNull.
     */
    override fun mapWithEmail(
        email: String,
        data: AttachmentResult
    ): AttachmentLocalDto =
        AttachmentLocalDto(
            email = email,
            id = data.id.requireNotNull(),
            name = data.name.requireNotNull(),
            thumbnail = data.thumbnail,
            url = data.url.requireNotNull(),
            modificationDateMillis = clock.currentTimeMillis(),
            incomingDateMillis = data.incomingDate.requireNotNull().seconds.inWholeMilliseconds,
            size = data.size.requireNotNull()
        )
}
