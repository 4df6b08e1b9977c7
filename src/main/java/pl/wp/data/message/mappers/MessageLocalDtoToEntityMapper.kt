package pl.wp.data.message.mappers

import pl.wp.data.message.local.MessageLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.listing.MessageItem

/**
 * Maps a [MessageLocalDto] to a [MessageItem], either a regular message or a draft.
 * */
internal class MessageLocalDtoToEntityMapper(
    private val messageAttributesLocalDtoToEntityMapper: MessageAttributesLocalDtoToEntityMapper,
    private val messageDraftLocalDtoToEntityMapper: MessageDraftLocalDtoToEntityMapper,
) : BaseMapper<MessageLocalDto, MessageItem>() {

    /**
     * Converts the local message data to a [MessageItem] entity object.
     * @param data The local message data object to map.
     * @return A [MessageItem] entity object containing the same message data as the local message data object.
     */
    override fun map(data: MessageLocalDto): MessageItem = if (data.messageAttributesValue != null) {
        // Message attributes alone decide the branch; any draft data on the same DTO is ignored
        // here.
        messageAttributesLocalDtoToEntityMapper.map(data)
    } else {
        // Anything without message attributes goes to the draft mapper, so it must meet that
        // mapper's draft and conversation id requirements.
        messageDraftLocalDtoToEntityMapper.map(data)
    }
}
