/*
 * Deletes the locally stored messages of selected conversations for the current account, one
 * message at a time. execute finds the MessageLocalDto rows that match userEmail, whose linked
 * conversation id is among the given listing objects and that satisfy any of the source folder
 * rules. It then passes each row to ConversationDeleter.deleteMessageFromConversation. Instances
 * come from the Dagger assisted Factory, which supplies the conversation list and the rules.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.delete

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.realm.kotlin.oneOf

import pl.wp.data.message.functions.matchesAnyOfRules
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.local.SourceFolderRules
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmDeleteOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers.ConversationDeleter
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient
import pl.wp.pocztao2.data.model.pojo.IListingObject

class LocalConversationsDeleteOperation @AssistedInject constructor(
        @Assisted private val conversations: List<IListingObject>,
        @Assisted private val sourceFolderRules: SourceFolderRules
) : ARealmDeleteOperation(), IDbOperationHelperClient {

    private val emailField = "email"

    /**
     * Dotted path, so the query filters on the conversationId of each message's linked
     * conversation object rather than on a field of the message itself.
     */
    private val conversationIdField = "conversation.conversationId"

    private val dbOperationsMediator = DbOperationsMediator(this)

    /**
     * Uses the same mediator as this operation, so the deletions go through helpers tied to this
     * operation.
     */
    private val conversationDeleter = ConversationDeleter(dbOperationsMediator)

    override fun execute() {
        realmInstance.where(MessageLocalDto::class.java)
                .equalTo(emailField, userEmail)
                .oneOf(
                        conversationIdField,
                        conversations.map { it.conversationId }.toTypedArray()
                )
                .matchesAnyOfRules(sourceFolderRules)
                .findAll()
                .forEach { conversationDeleter.deleteMessageFromConversation(it) }
    }

    @AssistedFactory
    interface Factory {

        /**
         * Only the list and the rules are passed here; Dagger provides anything else the
         * constructor would need.
         */
        fun create(
                conversations: List<IListingObject>,
                sourceFolderRules: SourceFolderRules
        ): LocalConversationsDeleteOperation
    }
}
