/*
 * Removes each message with a given mail id from its conversation, inside a Realm save operation.
 * Messages are looked up and deleted through a mediator built on this operation.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.operations

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient

class RemoveMessagesOperation(
    private val mailIds: List<String>
) : ARealmSaveOperation(),
    IDbOperationHelperClient {

    private val mediator = DbOperationsMediator(this)

    override fun execute() {
        mailIds.forEach(::removeMessage)
    }

    private fun removeMessage(mailId: String) {
        // An id with no stored message is skipped silently.
        mediator.getFinders().getConversationFinder().findMessageByAttributesMailId(mailId)?.let {
            mediator.getDeleters().getConversationDeleter().deleteMessageFromConversation(it)
        }
    }
}
