/*
 * Deletes conversations on the server and then locally, as one Completable. The request is built
 * from the conversations, folder and listing rules, then sent through the api, and only a 200
 * reply lets the local delete run. The local delete is limited by the source folder rules derived
 * from that same folder and those listing rules.
 */
package pl.wp.pocztao2.data.daoframework.dao.conversation

import io.reactivex.Completable
import io.reactivex.Single
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.ListingRules
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.GetDeleteMessagesRequest
import pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.GetSourceFolderRules
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.IConversationPersistenceManager
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.exceptions.PocztaException

/**
 * Deletes e-mail conversations through the api and, on success, from the local database.
 */
class DeleteConversationsDelegate(
    private val getDeleteMessagesRequest: GetDeleteMessagesRequest,
    private val apiManager: ApiManager,
    private val conversationPersistenceManager: IConversationPersistenceManager,
    private val getSourceFolderRules: GetSourceFolderRules
) {

    fun deleteConversations(
        conversations: List<IListingObject>,
        folderId: FolderIdentifier,
        listingRules: ListingRules
    ): Completable = Single.fromCallable {
        apiManager.deleteMessages(getDeleteMessagesRequest.buildDeleteRequest(conversations, folderId, listingRules))
    }.map {
        // Any status other than 200 throws, which fails the Completable and skips the local delete
        // below.
        if (it != 200) throw PocztaException("Server response: $it")
    }.map {
        conversationPersistenceManager.deleteConversations(
            conversations, getSourceFolderRules.mapFolderRules(
                listOf(folderId), listingRules
            ).first()
        )
    }.ignoreElement()
}
