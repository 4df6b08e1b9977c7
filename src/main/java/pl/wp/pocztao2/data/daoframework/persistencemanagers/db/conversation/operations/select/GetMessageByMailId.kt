/*
 * Finds one stored message by its mail id and converts it to a Message. query goes through a
 * DbOperationsMediator to the conversation finder, and the mapper applies MessageR2PMapper to
 * whatever that finder returns.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient
import pl.wp.pocztao2.data.model.pojo.messages.Message
import pl.wp.pocztao2.data.model.pojo.messages.mappers.MessageR2PMapper

class GetMessageByMailId
@AssistedInject
constructor(
    @Assisted private val mailId: String,
    private val messageR2PMapper: MessageR2PMapper
) : ARealmSelectOperation<MessageLocalDto, Message>(), IDbOperationHelperClient {

    // Built once per instance, passing this operation itself as the IDbOperationHelperClient the
    // mediator works for.
    private val dbOperationsMediator = DbOperationsMediator(this)

    @AssistedFactory
    interface Factory {
        fun create(mailId: String): GetMessageByMailId
    }

    // Nullable because the finder may find no message for the id, and the mapper then returns
    // null.
    override fun query(): MessageLocalDto? = dbOperationsMediator
        .getFinders()
        .getConversationFinder()
        .findMessageByAttributesMailId(mailId)

    // Converts the stored MessageLocalDto into a Message; no stored message gives null.
    override fun getMapper() = object : Mapper<MessageLocalDto?, Message?> {
        override fun map(from: MessageLocalDto?) = from?.let(messageR2PMapper::map)
    }
}
