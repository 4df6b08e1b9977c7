/*
 * A Realm delete operation that removes conversations older than a cutoff timestamp by handing the
 * work to the conversation deleter from the mediator's deleters.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.delete

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmDeleteOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient

class DeleteConversationsModifiedEarlierThan(
        private val timestamp: Long
) : ARealmDeleteOperation(), IDbOperationHelperClient {

    /**
     * Built with this operation as the IDbOperationHelperClient, so the deleters it hands out are
     * tied to this operation.
     */
    private val dbOperationsMediator = DbOperationsMediator(this)

    override fun execute() {
        dbOperationsMediator.getDeleters()
                .getConversationDeleter()
                .deleteOldConversations(timestamp)
    }
}
