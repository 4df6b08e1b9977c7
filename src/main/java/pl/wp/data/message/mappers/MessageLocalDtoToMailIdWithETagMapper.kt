package pl.wp.data.message.mappers

import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.remote.offset_info.OffsetInfoRequest
import pl.wp.domain.base.mapper.BaseMapper

/**
 * Maps a [MessageLocalDto] to its mail id and etag.
 * */
internal class MessageLocalDtoToMailIdWithETagMapper : BaseMapper<MessageLocalDto, OffsetInfoRequest.MailIdWithEtag?>() {

    /**
     * Maps the given [MessageLocalDto] to a [OffsetInfoRequest.MailIdWithEtag].
     *
     * @param data The [MessageLocalDto] to be mapped.
     * @return The mapped [OffsetInfoRequest.MailIdWithEtag] object, or null when a draft has no mail id or etag.
     */
    override fun map(data: MessageLocalDto): OffsetInfoRequest.MailIdWithEtag? {
        val messageAttributes = data.messageAttributesValue
        return when {
            // A regular message always yields a pair, taken as-is from its attributes.
            messageAttributes != null -> OffsetInfoRequest.MailIdWithEtag(
                messageAttributes.mailId,
                messageAttributes.eTag,
            )
            else -> data.draftValue?.let {
                // This `return` leaves `map` itself, so a draft missing its mail id or its etag
                // yields null. A DTO with neither attributes nor draft also yields null.
                val mailId = it.mailId ?: return null
                val eTag = it.etag ?: return null

                OffsetInfoRequest.MailIdWithEtag(mailId, eTag)
            }
        }
    }
}
