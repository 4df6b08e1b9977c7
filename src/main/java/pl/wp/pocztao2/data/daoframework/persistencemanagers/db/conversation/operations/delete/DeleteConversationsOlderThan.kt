/*
 * Realm delete operation that removes conversations older than the given timestamp. It delegates
 * the work to the conversation deleter, which it reaches through a DbOperationsMediator.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.delete

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmDeleteOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient

class DeleteConversationsOlderThan(private val timestamp: Long) : ARealmDeleteOperation(), IDbOperationHelperClient {
    /**
     * The operation passes itself to the mediator as its IDbOperationHelperClient.
     */
    private val dbOperationsMediator = DbOperationsMediator(this)

    override fun execute() {
        dbOperationsMediator.getDeleters().getConversationDeleter().deleteOldConversations(timestamp)
    }
}
