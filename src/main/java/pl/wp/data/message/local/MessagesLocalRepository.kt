package pl.wp.data.message.local

import kotlinx.coroutines.flow.Flow

/**
 * The email or userEmail argument limits each operation to one account's rows.
 */
interface MessagesLocalRepository {
    suspend fun saveMessages(messages: List<MessageLocalDto>)
    suspend fun deleteMessages(userEmail: String, mailIds: List<String>)

    fun observeMessages(userEmail: String, sourceFolderRules: SourceFolderRules): Flow<List<MessageLocalDto>>

    suspend fun moveConversations(
        email: String,
        conversationIds: List<String>,
        sourceFolderRules: SourceFolderRules
    )

    suspend fun restoreConversations(
        email: String,
        conversationIds: List<String>,
        sourceFolderRule: SourceFolderRules
    )

    suspend fun archiveConversations(
        email: String,
        conversationIds: List<String>
    )

    suspend fun setConversationsUnread(
        email: String,
        isUnread: Boolean,
        conversationIds: List<String>
    )

    /**
     * Keys are message ids, and each value is a list of folder ids.
     */
    suspend fun updateMessageFolders(
        email: String,
        messageIdToNewFolders: Map<String, List<String>>
    )

    suspend fun swapConversationFolders(
        email: String,
        conversationIds: List<String>,
        swapFolders: SwapFolders
    )

    suspend fun deleteConversations(
        email: String,
        conversationIds: List<String>
    )

    suspend fun deleteMessagesByRules(
        email: String,
        sourceFolderRules: SourceFolderRules
    )
}
