/*
 * Declares the conversation store, which answers some requests later through the event manager,
 * with each bundle carrying the id that request returned. Other calls answer at once or as Rx or
 * coroutine results. They cover the outbox counts, single messages and conversations, fetching
 * from the mail service, listing, deletion, and changes to read flags and labels.
 */
package pl.wp.pocztao2.data.daoframework.dao.conversation

import io.reactivex.Completable
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.ListingRules
import pl.wp.pocztao2.data.daoframework.dao.base.IAsyncResultsDao
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.data.model.pojo.messages.IMessage

interface IConversationDao : IAsyncResultsDao {

    /**
     * The kinds of event that the later answers to requests arrive as.
     */
    enum class Events {
        DATA_RESPONSE,
        NEXT_CONVERSATION,
        PREV_CONVERSATION,
        NEXT_CONVERSATION_NOT_FOUND,
        PREV_CONVERSATION_NOT_FOUND,
        REQUEST_UPDATE_UNREAD_FLAG,
        UNREAD_FLAG_CHANGED,
        REQUEST_LABEL_CHANGE,
        CONVERSATION_LABEL_CHANGED,
        CONVERSATION_REMOVED,
        ON_ERROR,
        NEW_MESSAGE_RECEIVED
    }

    /**
     * Conversations waiting in the outbox.
     */
    fun getConversationCount(): Long

    /**
     * Messages whose sending failed.
     */
    fun getMessageCount(): Long

    fun getMessage(mailId: String): IMessage

    /**
     * Nullable, unlike getMessage, so callers must handle a conversation that isn't found.
     */
    fun getConversation(apiId: String): Conversation?

    /**
     * Fetches the conversation's messages from the mail service and stores them.
     */
    fun updateConversation(conversationId: String): Completable

    /**
     * Suspends, so it is called from a coroutine; the folder's conversations up to the given
     * timestamp.
     */
    suspend fun getConversationsInFolderUntil(folderId: FolderIdentifier, timestamp: Long): List<Conversation>

    /**
     * The outcome reaches the subscriber of the returned Completable rather than an event.
     */
    fun deleteConversations(
        conversations: List<IListingObject>,
        folderId: FolderIdentifier,
        listingRules: ListingRules
    ): Completable

    fun markAsRead(listingObjects: List<IListingObject>)

    fun markAsUnread(listingObjects: List<IListingObject>)

    fun changeListingObjectsLabels(changeLabelsParams: ChangeLabelsParams?)
}
