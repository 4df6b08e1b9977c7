/*
 * Runs as a save operation on the Realm and user set by initialize. It loads all of the user's
 * messages and filters them in memory by conversation id.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update

import pl.wp.data.message.local.MessageLocalDto
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationUnreadFlagRequest

/**
 * Sets the unread flag of every received message of the requested conversations of the user.
 */
class UpdateConversationUnreadFlag(
    private val flagRequest: ConversationUnreadFlagRequest
) : ARealmSaveOperation() {

    override fun execute() {
        // A request without flags, or without an unread value, changes nothing.
        val unread = flagRequest.flags?.unread ?: return
        // Null ids become an empty list, so no message matches.
        val conversationIds = flagRequest.ids.orEmpty()
        realmInstance
            .where(MessageLocalDto::class.java)
            .equalTo("email", userEmail)
            .findAll()
            .filter { it.conversationValue?.getConversationIdValue() in conversationIds }
            .forEach { it.messageAttributesValue?.isUnread = unread }
    }
}
