package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.MessageFolders
import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.data.model.listing.ConversationMessages

/**
 * Dao to interact with mail.
 */
interface MessageDao {

    /**
     * Sets folders of messages described by [messagesFolders].
     */
    suspend fun setMessagesFolders(
        email: String,
        messagesFolders: List<MessageFolders>,
    )

    /**
     * Folders of every message of [conversationIds].
     */
    suspend fun getMessageFolders(
        email: String,
        conversationIds: List<ConversationId>,
    ): List<MessageFolders>

    /**
     * [Flow] of messages in [folderIdentifier], grouped in conversations, newest first.
     */
    fun observeMessages(
        email: String,
        folderIdentifier: FolderIdentifier,
        offsetSize: Int,
        listingRules: ListingRules,
    ): Flow<LazyItemsFlow<ConversationMessages>>

    /**
     * Deletes messages in [folderId].
     */
    suspend fun deleteMessagesInFolder(
        email: String,
        folderId: FolderIdentifier,
        listingRules: ListingRules,
    )

    /**
     * Marks or unmarks [conversationIds] as unread.
     */
    suspend fun markConversationsUnread(
        email: String,
        isUnread: Boolean,
        conversationIds: List<ConversationId>,
    )

    /**
     * Deletes [conversationIds] from [folderId].
     */
    suspend fun deleteConversationsInFolder(
        email: String,
        conversationIds: List<ConversationId>,
        folderId: FolderIdentifier,
        listingRules: ListingRules,
    )

    /**
     * Moves [conversationIds] from [sourceFolder] to [targetFolder].
     */
    suspend fun moveConversations(
        email: String,
        conversationIds: List<ConversationId>,
        sourceFolder: SourceFolder,
        targetFolder: FolderIdentifier,
        listingRules: ListingRules,
    )

    /**
     * Deletes [conversationIds].
     */
    suspend fun deleteConversations(
        email: String,
        conversationIds: List<ConversationId>,
    )
}
