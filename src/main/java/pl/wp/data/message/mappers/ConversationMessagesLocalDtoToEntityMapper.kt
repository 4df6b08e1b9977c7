/*
 * Builds ConversationMessages from a pair holding the folder's newest message and the
 * conversation's messages. Both parts are converted by the same message mapper.
 */
package pl.wp.data.message.mappers

import pl.wp.data.message.local.MessageLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.listing.ConversationMessages

internal class ConversationMessagesLocalDtoToEntityMapper(
    private val messageMapper: MessageLocalDtoToEntityMapper
) : BaseMapper<Pair<MessageLocalDto, List<MessageLocalDto>>, ConversationMessages>() {

    /**
     * The list is mapped in the order given and is not sorted here. The caller must therefore pass
     * the messages newest first to match sortedMessagesFromNewest.
     */
    override fun map(data: Pair<MessageLocalDto, List<MessageLocalDto>>): ConversationMessages =
        ConversationMessages(
            newestMessageInFolder = messageMapper.map(data.first),
            sortedMessagesFromNewest = messageMapper.mapAll(data.second)
        )
}
