/*
 * Deletes, for the current user, conversations whose messages match any of the given source folder
 * rules. The rules come in through the assisted factory. execute queries MessageRealm rows on the
 * operation's realm instance and passes each matching message to ConversationDeleter, which works
 * through a DbOperationsMediator bound to this operation.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.delete

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmDeleteOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers.ConversationDeleter
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.base.matchesAnyOfRules
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.SourceFolderRules
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm

class DeleteAllConversationsFromFolderOperation @AssistedInject constructor(
    @Assisted val sourceFolderRules: SourceFolderRules
) :
    ARealmDeleteOperation(), IDbOperationHelperClient {

    /**
     * The mediator takes this operation as its client. The deleter below is built from it, so this
     * declaration must stay above it.
     */
    private val dbOperationsMediator = DbOperationsMediator(this)
    private val conversationDeleter = ConversationDeleter(dbOperationsMediator)
    private val userIdFieldName = "userId"

    override fun execute() {
        val realm = realmInstance
        // matchesAnyOfRules wraps all rules in one group, so the userId condition is ANDed with
        // the whole alternation rather than only the first rule.
        realm
            .where(MessageRealm::class.java)
            .equalTo(userIdFieldName, getUserId())
            .and()
            .matchesAnyOfRules(sourceFolderRules)
            .findAll()
            .forEach { messageInConversation ->
                conversationDeleter.deleteConversation(messageInConversation)
            }
    }

    /**
     * Callers pass the rules to create, since Dagger cannot provide them.
     */
    @AssistedFactory
    interface Factory {
        fun create(sourceFolderRules: SourceFolderRules): DeleteAllConversationsFromFolderOperation
    }
}
