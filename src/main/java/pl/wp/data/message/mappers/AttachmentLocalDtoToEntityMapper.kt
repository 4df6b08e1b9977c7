package pl.wp.data.message.mappers

import pl.wp.data.message.local.AttachmentLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.Attachment
import pl.wp.domain.data.model.AttachmentId
import pl.wp.domain.data.model.Bytes
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.Url

/**
 * Every field except the thumbnail goes through MappingRequirements.required. A null thumbnail
 * stays null rather than becoming a Url.
 */
internal class AttachmentLocalDtoToEntityMapper(
    private val nameToTypeMapper: AttachmentNameToTypeMapper
) : BaseMapper<AttachmentLocalDto, Attachment>() {

    override fun map(data: AttachmentLocalDto): Attachment =
        Attachment(
            id = AttachmentId(MappingRequirements.required(data.idValue)),
            name = MappingRequirements.required(data.name),
            thumbnailUrl = data.thumbnailValue?.let { Url(it) },
            url = Url(MappingRequirements.required(data.url)),
            incomingDateMillis = TimestampMillis(MappingRequirements.required(data.incomingDateMillisValue)),
            type = nameToTypeMapper.map(MappingRequirements.required(data.name)),
            size = Bytes(MappingRequirements.required(data.sizeValue))
        )
}
