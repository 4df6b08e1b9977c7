package pl.wp.pocztao2.data.daoframework.syncmanagers.conversation

import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.commons.eventmanager.DataBundle
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.IConversationPersistenceManager
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ASyncManager
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams
import pl.wp.pocztao2.data.model.pojo.conversation.ConversationUnreadFlagRequest
import pl.wp.pocztao2.exceptions.api.NoConnectionException

/**
 * Carries out what ConversationDao asks for under the bundle's key: the unread flag of
 * conversations (key 3, the request as payload) or their move to another folder (key 4, the
 * parameters as payload, the binders mode's API name under 5 and the listing rules under 6). The
 * mail service is changed first and the stored data after it; the outcome goes to the listeners.
 */
class ConversationSyncManager(
    apiManager: ApiManager,
    eventManager: IEventManager,
    connection: Connection,
    sessionManager: SessionManager,
    @JvmField var persistenceManager: IConversationPersistenceManager,
    private val changeListingObjectsLabels: ChangeListingObjectsLabels,
) : ASyncManager(apiManager, eventManager, connection, sessionManager), IConversationSyncManager {

    override fun errorEvent(): Enum<*> = IConversationDao.Events.ON_ERROR

    /**
     * A conversation's messages are fetched by ConversationDao.updateConversation; there is nothing
     * else to fetch.
     */
    override fun fetchFromWebService(inputBundle: DataBundle) {}

    override fun fetchFromPersistence(inputBundle: DataBundle) {
        try {
            if (!connection.isConnected) throw NoConnectionException()
            when (inputBundle.key) {
                UNREAD_FLAG -> updateUnreadFlag(inputBundle)
                LABELS_CHANGE -> changeLabels(inputBundle)
            }
        } catch (e: Exception) {
            handleError(e, inputBundle)
        }
    }

    private fun updateUnreadFlag(bundle: DataBundle) {
        val request = bundle.payload as ConversationUnreadFlagRequest
        apiManager.updateUnreadFlags(request)
        persistenceManager.setUnreadFlag(request)
        eventManager.dispatchEvent(IConversationDao.Events.UNREAD_FLAG_CHANGED, DataBundle(bundle))
    }

    private fun changeLabels(bundle: DataBundle) {
        val conversations = changeListingObjectsLabels.moveConversations(
            bundle.payload as ChangeLabelsParams,
            bundle.get(BINDERS_MODE) as String,
            bundle.get(LISTING_RULES) as ListingRules
        )
        eventManager.dispatchEvent(
            IConversationDao.Events.CONVERSATION_LABEL_CHANGED,
            DataBundle(bundle).setPayload(conversations)
        )
    }

    private companion object {
        const val UNREAD_FLAG = 3
        const val LABELS_CHANGE = 4
        const val BINDERS_MODE = 5
        const val LISTING_RULES = 6
    }
}
