package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select

import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient

/**
 * How many of the user's messages wait to be sent.
 */
class GetCountForMessagesInOutbox : ARealmSelectOperation<Long, Long>(), IDbOperationHelperClient {

    override fun query(): Long =
        DbOperationsMediator(this).getFinders().getConversationFinder().markedToSendQuery().count()

    override fun getMapper() = CountMapper()
}

/**
 * A count, zero when there is none.
 */
class CountMapper : Mapper<Long?, Long> {
    override fun map(from: Long?): Long = from ?: 0L
}
