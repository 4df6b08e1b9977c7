/*
 * Builds a conversation endpoint request with one mail id and etag pair per message, both passed
 * through requireValue. A null conversation or null message list gives a request with an empty
 * list.
 */
package pl.wp.pocztao2.data.daoframework.dao.conversation.mappers

import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationRequest

/**
 * Mapping source messages to request that has to be prepared to call conversation endpoint.
 */
class ConversationToConversationRequestMapper : Mapper<Conversation?, ConversationRequest> {
    override fun map(from: Conversation?): ConversationRequest {
        val messageEtagPairList = from?.messages?.map {
            ConversationRequest.MailIdEtagPair(
                MappingRequirements.requireValue(it.mailId),
                MappingRequirements.requireValue(it.etag)
            )
        } ?: emptyList()
        return ConversationRequest(messageEtagPairList)
    }
}
