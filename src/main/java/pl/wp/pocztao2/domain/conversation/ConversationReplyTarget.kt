/*
 * Chooses which message of a conversation a reply should answer. findReplyTarget first fails the
 * stream if there are no messages, then loads the aliases through AliasesDao, pairs them with the
 * messages, and picks the newest non-draft message that has a sender outside the aliases. If no
 * message qualifies, it falls back to the last message.
 */
package pl.wp.pocztao2.domain.conversation

import io.reactivex.Observable
import pl.wp.pocztao2.data.daoframework.dao.alias.AliasesDao
import pl.wp.pocztao2.data.daoframework.dao.alias.request.GetAliasesRequest
import pl.wp.pocztao2.data.daoframework.dao.alias.response.GetAliasesResponse
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.data.model.pojo.profile.Alias

class ConversationReplyTarget(
    private val aliasesDao: AliasesDao
) {

    /**
     * The require throws IllegalArgumentException inside doOnNext, so an empty conversation ends
     * as an error emission and aliases are never fetched.
     */
    fun findReplyTarget(conversation: Conversation): Observable<IMessage> =
        Observable.just(conversation.messages.isNotEmpty())
            .doOnNext { require(it) { "Conversation has no messages" } }
            .flatMap { fetchAliases() }
            .map { response -> zipAliasesAndMessages(response, conversation) }
            .map { (aliases, messages) -> findReplyMessage(messages, aliases) ?: messages.last() }

    /**
     * A null alias list becomes an IllegalStateException, which the map turns into a stream error.
     */
    private fun zipAliasesAndMessages(
        response: GetAliasesResponse,
        conversation: Conversation
    ): Pair<List<Alias>, List<IMessage>> = response.aliases
        ?.let { aliases -> Pair(aliases.toList(), conversation.messages) }
        ?: throw IllegalStateException("Aliases cannot be null")

    // Last message that is neither a draft nor sent only from the user's own aliases.
    private fun findReplyMessage(messages: List<IMessage>, aliases: List<Alias>): IMessage? =
        messages.findLast { !it.isDraft() && !areFromNotOnlyAliases(it, aliases) }

    /**
     * The request is marked silent; setSilent's return value is cast back to GetAliasesRequest so
     * it can be passed to observe.
     */
    private fun fetchAliases(): Observable<GetAliasesResponse> =
        aliasesDao.observe(GetAliasesRequest().setSilent(true) as GetAliasesRequest)

    // True when every sender of the message is one of the given aliases (or there is no sender).
    private fun areFromNotOnlyAliases(message: IMessage, aliases: List<Alias>): Boolean =
        message.from
            ?.all { participant -> aliases.any { it.email == participant?.email } }
            ?: true
}
