/*
 * Turns a stored attachment record into the domain Attachment by wrapping its raw values in the
 * Attachment, Url, TimestampMillis and Bytes value types. The attachment type is not stored but
 * worked out again from the file name by nameToTypeMapper.
 */
package pl.wp.data.message.mappers

import pl.wp.data.message.local.AttachmentLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.Attachment
import pl.wp.domain.data.model.AttachmentId
import pl.wp.domain.data.model.Bytes
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.Url
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull

/**
 * Every field except the thumbnail goes through requireNotNull. A null thumbnail
 * stays null rather than becoming a Url.
 */
internal class AttachmentLocalDtoToEntityMapper(
    private val nameToTypeMapper: AttachmentNameToTypeMapper
) : BaseMapper<AttachmentLocalDto, Attachment>() {

    /**
     * The name is read twice, once for the field and once for nameToTypeMapper. For example,
     * "Report.PDF" gives Type.PDF, and the URL and size are wrapped as they are.
     */
    override fun map(data: AttachmentLocalDto): Attachment =
        Attachment(
            id = AttachmentId(data.getIdValue().requireNotNull()),
            name = data.name.requireNotNull(),
            thumbnailUrl = data.getThumbnailValue()?.let { Url(it) },
            url = Url(data.url.requireNotNull()),
            incomingDateMillis = TimestampMillis(data.getIncomingDateMillisValue().requireNotNull()),
            type = nameToTypeMapper.map(data.name.requireNotNull()),
            size = Bytes(data.getSizeValue().requireNotNull())
        )
}
