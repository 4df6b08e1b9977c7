/*
 * changeLabels loads the listing rules in blocking form, maps their binders mode to its API name
 * and runs moveConversations, all deferred until the Completable is subscribed.
 * ConversationSyncManager calls moveConversations directly, with values taken from its bundle.
 * moveConversations builds one move request, sends it, maps the answer to the labels to swap and
 * has the persistence manager apply them. Failures of the call are wrapped in the four nested
 * error types, except an inactive session.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.conversation

import io.reactivex.Completable
import pl.wp.domain.data.model.ListingRules
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.BindersListingRuleModeToApiNameMapper
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.IConversationPersistenceManager
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.domain.listing.GetListingRulesBlocking
import pl.wp.pocztao2.exceptions.api.BadRequestException
import pl.wp.pocztao2.exceptions.api.ConflictException
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import pl.wp.pocztao2.exceptions.api.NullApiResponseException
import pl.wp.pocztao2.exceptions.api.PreconditionFailedException
import pl.wp.pocztao2.exceptions.api.ServerErrorException
import pl.wp.pocztao2.exceptions.api.login.SessionInactiveException

/**
 * Moves conversations to another folder: the mail service moves their messages and answers with
 * the folders each message now has, which are then stored. A failed move changes nothing here.
 */
class ChangeListingObjectsLabels(
    private val apiManager: ApiManager,
    private val persistenceManager: IConversationPersistenceManager,
    private val getMoveMessagesRequest: GetMoveMessagesRequest,
    private val moveResponseToSwapLabels: MoveMessagesResponseToSwapLabelsMapper,
    private val getListingRulesBlocking: GetListingRulesBlocking,
    private val bindersModeToApiName: BindersListingRuleModeToApiNameMapper,
) {

    /**
     * Nothing runs until subscription; any exception thrown, the wrapped errors included, ends the
     * Completable with that error.
     */
    fun changeLabels(params: ChangeLabelsParams): Completable = Completable.fromAction {
        val listingRules = getListingRulesBlocking.loadListingRulesBlocking()
        moveConversations(params, bindersModeToApiName.map(listingRules.bindersListingRules), listingRules)
    }

    /**
     * The conversations as stored after the move.
     */
    fun moveConversations(params: ChangeLabelsParams, bindersMode: String, listingRules: ListingRules): List<Conversation> {
        // Only Conversation objects are moved and other listing objects are dropped; an empty
        // result still builds and sends a request.
        val conversations = params.listingObjects.filterIsInstance<Conversation>()
        val request = getMoveMessagesRequest.createMoveMessagesRequest(
            bindersMode,
            conversations,
            params.sourceFolderId,
            params.targetFolderId
        )
        val response = try {
            // A null answer becomes NullApiResponseException, which then goes through the same
            // mapping as other failures.
            apiManager.moveMessages(request) ?: throw NullApiResponseException()
        } catch (e: SessionInactiveException) {
            throw e
        } catch (e: Exception) {
            throw e.toChangeLabelsError()
        }
        // This is reached only after a non-null answer, and it gets the source folder's identifier
        // rather than the folder object.
        return persistenceManager.swapConversationsLabels(
            conversations,
            moveResponseToSwapLabels.map(response),
            params.sourceFolderId.folderIdentifier,
            listingRules
        )
    }

    /**
     * Both NoConnectionException types, the API one and the domain feature one, become
     * ConnectionError. A ConflictException, for example, becomes ForbiddenOperationError, and
     * anything not listed becomes UnknownError.
     */
    private fun Exception.toChangeLabelsError(): Exception = when (this) {
        is NoConnectionException, is pl.wp.domain.feature.base.NoConnectionException -> ConnectionError(this)
        is ServerErrorException -> ServerError(this)
        is BadRequestException, is ConflictException, is PreconditionFailedException -> ForbiddenOperationError(this)
        else -> UnknownError(this)
    }

    /**
     * Each error keeps the original exception as its cause, so the wrapped type and message stay
     * readable.
     */
    class ConnectionError(cause: Throwable) : Exception(cause)

    class ServerError(cause: Throwable) : Exception(cause)

    class ForbiddenOperationError(cause: Throwable) : Exception(cause)

    class UnknownError(cause: Throwable) : Exception(cause)
}
