package pl.wp.data.message.mappers

import pl.wp.data.message.local.SpamInfoLocalDto
import pl.wp.data.message.remote.result.SpamInfoResult
import pl.wp.domain.base.mapper.BaseMapper

/**
 * Mapper used for [SpamInfoLocalDto] conversion from [SpamInfoResult]
 * */
class SpamInfoRemoteToLocalMapper : BaseMapper<SpamInfoResult?, SpamInfoLocalDto?>() {

    /**
     * Maps the given [SpamInfoResult] object to a [SpamInfoLocalDto] object.
     * @param data The [SpamInfoResult] object to be mapped.
     * @return The mapped [SpamInfoLocalDto] object, or null when [data] is null.
     */
    override fun map(data: SpamInfoResult?): SpamInfoLocalDto? =
        data?.let {
            // Null input gives null. Any non-null input always produces a DTO, even if its fields
            // are empty.
            SpamInfoLocalDto().apply {
                // The category is stored in `messageIdValue`; the names do not match.
                messageId = it.category
                reason = it.reasonMessage
            }
        }
}
