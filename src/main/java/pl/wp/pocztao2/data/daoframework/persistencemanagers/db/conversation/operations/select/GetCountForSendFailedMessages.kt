package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient

/**
 * How many of the user's messages to send failed to go out and can be sent again.
 */
class GetCountForSendFailedMessages : ARealmSelectOperation<Long, Long>(), IDbOperationHelperClient {

    override fun query(): Long =
        DbOperationsMediator(this).getFinders().getConversationFinder().retryableDraftsQuery().count()

    override fun getMapper() = CountMapper()
}
