/*
 * Serves conversation data by reading the local conversation store, pushing conversation updates
 * to the server, and queuing read-flag and label changes through the sync manager. An update runs
 * as one Rx chain: wait until no draft sync runs, load the stored conversation, map it to a
 * request, send it, map the response, then replace stored messages, aborting if a draft sync
 * started meanwhile. Flag and label changes run on the thread manager, hand a keyed DataBundle to
 * the sync manager, then launch a coroutine that refreshes folder counters. Deletion is passed
 * whole to the delete delegate.
 */
package pl.wp.pocztao2.data.daoframework.dao.conversation

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.optionals.getOrNull
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.feature.base.NoConnectionException
import pl.wp.domain.feature.folders.RefreshFoldersCounters
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.commons.eventmanager.DataBundle
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao
import pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.BindersListingRuleModeToApiNameMapper
import pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.ConversationResponseToMessagesMapper
import pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.ConversationToConversationRequestMapper
import pl.wp.pocztao2.data.daoframework.dao.draft.IsDraftSyncInProgress
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.IConversationPersistenceManager
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.IConversationSyncManager
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationRequest
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationResponse
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationUnreadFlagRequest
import pl.wp.pocztao2.data.model.pojo.conversation.UnreadFlag
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi
import pl.wp.pocztao2.domain.listing.GetListingRules
import pl.wp.pocztao2.domain.listing.GetListingRulesBlocking
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

class ConversationDao(
    eventManager: IEventManager,
    threadManager: ThreadManager,
    private val syncManager: IConversationSyncManager,
    @JvmField var persistenceManager: IConversationPersistenceManager,
    private val deleteConversationsDelegate: DeleteConversationsDelegate,
    private val apiManager: ApiManager,
    private val conversationToRequestMapper: ConversationToConversationRequestMapper,
    private val responseToMessagesMapper: ConversationResponseToMessagesMapper,
    private val isDraftSyncInProgress: IsDraftSyncInProgress,
    private val getListingRulesBlocking: GetListingRulesBlocking,
    private val getListingRules: GetListingRules,
    private val bindersModeToApiNameMapper: BindersListingRuleModeToApiNameMapper,
    private val getFolderListingRule: GetFolderListingRule,
    private val refreshFoldersCounters: RefreshFoldersCounters,
    private val coroutineDispatchers: CoroutineDispatchers
) : ASyncableDao(eventManager, threadManager), IConversationDao {
    /**
     * Handles failures of the counter-refresh coroutines; a NoConnectionException is dropped
     * without logging, so a refresh attempted offline leaves no log entry.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception !is NoConnectionException) {
            exception.logThrowableWithTag(this)
        }
    }

    /**
     * Does nothing; every operation here goes through the explicit methods below instead of bundle
     * requests.
     */
    override fun processRequest(bundle: DataBundle) {}

    override fun getErrorEvent(): IConversationDao.Events {
        return IConversationDao.Events.ON_ERROR
    }

    /**
     * The count is read from the outbox in the store, not from all conversations.
     */
    override fun getConversationCount(): Long {
        return persistenceManager.getOutboxCount()
    }

    override fun getMessage(mailId: String): IMessage {
        return persistenceManager.getMessageByMailId(mailId)
    }

    /**
     * Returns the store's count of messages whose send failed.
     */
    override fun getMessageCount(): Long = persistenceManager.getSendFailedCount()

    override fun getConversation(apiId: String): Conversation? {
        return persistenceManager.getConversationByRemoteId(apiId)
    }

    /**
     * The draft wait must finish before the lookup, so the stored conversation is read after any
     * draft sync ends; if the wait times out, the whole Completable fails before any network call.
     */
    override fun updateConversation(conversationId: String): Completable {
        return waitForDraftSyncIdle()
            .andThen(Single.fromCallable { findConversation(conversationId) })
            .flatMapCompletable { conversation -> updateConversationCompletable(conversationId, conversation) }
    }

    /**
     * Listing rules are fetched first because the folder's rule is picked from them; matching then
     * runs against the store with that rule, the full rules and the timestamp.
     */
    override suspend fun getConversationsInFolderUntil(folderId: FolderIdentifier, timestamp: Long): List<Conversation> {
        val listingRules = getListingRules.fetchListingRules()
        val folderListingRule = getFolderListingRule.findListingRule(folderId, listingRules)
        return persistenceManager.getMatchingConversations(folderListingRule, listingRules, timestamp)
    }

    /**
     * Every step runs synchronously inside the Single, so an exception from mapping, sending or
     * persisting becomes the Completable's error. An empty Optional reaches the mapper as null.
     */
    private fun updateConversationCompletable(conversationId: String, conversation: Optional<Conversation>): Completable {
        return Single.fromCallable { mapConversationToRequest(conversation) }
            .map { request -> sendConversationRequest(conversationId, request) }
            .map { response -> mapResponseToPair(response) }
            .map { (messages, deletedMailIds) -> persistConversationUpdate(messages, deletedMailIds) }
            .ignoreElement()
    }

    /**
     * Wraps the nullable result because an RxJava Single cannot emit null.
     */
    private fun findConversation(conversationId: String): Optional<Conversation> {
        return Optional.ofNullable(persistenceManager.getConversationByRemoteId(conversationId))
    }

    // Polls every 500 ms until no draft sync is running, giving up after 20 s.
    private fun waitForDraftSyncIdle(): Completable {
        // The interval starts at 0, so the first check is immediate; firstElement completes on the
        // first idle tick and stops polling, and after 20 s the timeout emits a TimeoutException
        // instead.
        return Observable.interval(0, 500, TimeUnit.MILLISECONDS)
            .filter { isNotDraftSyncInProgress(it) }
            .firstElement()
            .timeout(20, TimeUnit.SECONDS)
            .ignoreElement()
    }

    /**
     * The tick value is ignored; only the current draft-sync state matters.
     */
    private fun isNotDraftSyncInProgress(it: Long) = !isDraftSyncInProgress()

    private fun mapConversationToRequest(conversation: Optional<Conversation>): ConversationRequest {
        return conversationToRequestMapper.map(conversation.getOrNull())
    }

    private fun sendConversationRequest(conversationId: String, request: ConversationRequest): ConversationResponse {
        return MappingRequirements.requireResponse(apiManager.sendConversationMessage(conversationId, request))
    }

    private fun mapResponseToPair(response: ConversationResponse): Pair<List<MessageApi>, List<String>?> {
        // The deleted ids are null when the response has no data.
        return responseToMessagesMapper.map(response) to response.data?.deletedMailIds
    }

    private fun persistConversationUpdate(messages: List<MessageApi>, deletedMailIds: List<String>?) {
        // Re-checks after the network call, since a draft sync may have started during it;
        // throwing fails the update and leaves stored messages untouched.
        if (isDraftSyncInProgress()) {
            throw IllegalStateException("Aborting conversation update - draft sync in progress")
        }
        // A null list becomes empty and null ids are dropped, e.g. ["a", null] becomes ["a"].
        persistenceManager.replaceMessages(messages, deletedMailIds?.filterNotNull().orEmpty())
    }

    override fun deleteConversations(
        conversations: List<IListingObject>,
        folderId: FolderIdentifier,
        listingRules: ListingRules
    ): Completable {
        return deleteConversationsDelegate.deleteConversations(conversations, folderId, listingRules)
    }

    /**
     * Read is sent as unread = false; markAsUnread below sends true.
     */
    override fun markAsRead(listingObjects: List<IListingObject>) {
        callSyncManagerToUpdateFlag(listingObjects, false)
    }

    override fun markAsUnread(listingObjects: List<IListingObject>) {
        callSyncManagerToUpdateFlag(listingObjects, true)
    }

    override fun changeListingObjectsLabels(changeLabelsParams: ChangeLabelsParams?) {
        // Null params or an empty object list dispatch ON_ERROR with an "List is empty!" exception
        // and send nothing.
        if (changeLabelsParams == null || changeLabelsParams.listingObjects.isEmpty()) {
            eventManager.dispatchEvent(
                IConversationDao.Events.ON_ERROR,
                DataBundle().setPayload(Exception("List is empty!"))
            )
        } else {
            // Runs on the thread manager because sendLabelsChange blocks while loading listing
            // rules.
            threadManager.execute { sendLabelsChange(changeLabelsParams) }
        }
    }

    override fun getSyncManager(): ISyncManager = syncManager

    private fun callSyncManagerToUpdateFlag(objects: List<IListingObject>, unread: Boolean) {
        threadManager.execute { sendUnreadFlags(objects, unread) }
    }

    private fun sendUnreadFlags(objects: List<IListingObject>, unread: Boolean) {
        // Exceptions from building the request or from the sync manager reach handleError with a
        // null bundle; failures inside the launched coroutine go to exceptionHandler instead, not
        // to this catch.
        try {
            DataBundle().apply {
                setPayload(buildUnreadFlagRequest(objects, unread))
                key = 3
            }.also { syncManager.fetchFromPersistence(it) }

            // Reached only if fetchFromPersistence returned without throwing. A new scope is made
            // per call and nothing here cancels it, so the refresh is not awaited.
            CoroutineScope(coroutineDispatchers.io + exceptionHandler).launch {
                refreshFoldersCounters.refresh()
            }
        } catch (e: Exception) {
            handleError(e, null)
        }
    }

    private fun sendLabelsChange(changeLabelsParams: ChangeLabelsParams?) {
        try {
            // Blocking load; its rules feed both the api name below and the bundle.
            val listingRules = getListingRulesBlocking.loadListingRulesBlocking()
            val apiName = bindersModeToApiNameMapper.map(listingRules.bindersListingRules)
            DataBundle().apply {
                setPayload(changeLabelsParams)
                key = 4
                // The bundle carries the api name and the listing rules next to the params, each
                // under its own key.
                put(5, apiName)
                put(6, listingRules)
            }.also { syncManager.fetchFromPersistence(it) }
            CoroutineScope(coroutineDispatchers.io + exceptionHandler).launch {
                refreshFoldersCounters.refresh()
            }
        } catch (e: Exception) {
            // Unlike the flag path, an empty DataBundle is passed to handleError here.
            handleError(e, DataBundle())
        }
    }

    private fun buildUnreadFlagRequest(
        objects: List<IListingObject>,
        unread: Boolean
    ): ConversationUnreadFlagRequest {
        return ConversationUnreadFlagRequest().apply {
            // One id per listing object, in list order; duplicates are kept.
            ids = objects.map { it.getConversationId() }
            flags = buildUnreadFlag(unread)
        }
    }

    private fun buildUnreadFlag(unread: Boolean): UnreadFlag {
        return UnreadFlag().apply {
            this.unread = unread
        }
    }

    companion object
}
