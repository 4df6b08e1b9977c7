package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.SourceFolder

/**
 * Dao to interact with mail.
 */
interface MessageDao {

    /**
     * Sets folders of messages described by [messagesFolders].
     *
     * @return [Result] of [MessageRE].
     */
    suspend fun setMessagesFolders(
        email: String,
        messagesFolders: List<*>,
    ): Result<MessageRE?>

    /**
     * [Flow] of messages in [folderIdentifier]
     */
    fun observeMessages(
        email: String,
        folderIdentifier: FolderIdentifier,
        offsetSize: Int,
        listingRules: ListingRules,
    ): Flow<Result<DataSource<List<Message>>>>

    /**
     * Deletes messages in [folderId].
     */
    suspend fun deleteMessagesInFolder(
        email: String,
        folderId: FolderIdentifier,
        listingRules: ListingRules,
    ): Result<Unit?>

    /**
     * Marks or unmarks [conversationIds] as unread.
     */
    suspend fun markConversationsUnread(
        email: String,
        isUnread: Boolean,
        conversationIds: List<String>,
    ): Result<Unit?>

    /**
     * Deletes [conversationIds] from [folderId].
     */
    suspend fun deleteConversationsInFolder(
        email: String,
        conversationIds: List<String>,
        folderId: FolderIdentifier,
        listingRules: ListingRules,
    ): Result<Unit?>

    /**
     * Moves [conversationIds] from [sourceFolder] to [targetFolder].
     */
    suspend fun moveConversations(
        email: String,
        conversationIds: List<String>,
        sourceFolder: SourceFolder,
        targetFolder: FolderIdentifier,
        listingRules: ListingRules,
    ): Result<Unit?>

    /**
     * Deletes [conversationIds].
     */
    suspend fun deleteConversations(
        email: String,
        conversationIds: List<String>,
    ): Result<Unit?>
}
