package pl.wp.data.message.local

import kotlinx.coroutines.flow.Flow

/**
 * The email or userEmail argument limits each operation to one account's rows.
 */
interface MessagesLocalRepository {
    suspend fun saveMessages(messages: List<MessageLocalDto>)
    suspend fun deleteMessages(userEmail: String, mailIds: List<String>)

    /**
     * Per conversation, newest first: its newest message that matches the rules, with all its
     * messages from the newest.
     */
    fun observeMessages(
        userEmail: String,
        sourceFolderRules: SourceFolderRules,
    ): Flow<Sequence<Pair<MessageLocalDto, List<MessageLocalDto>>>>

    /**
     * The mail id and folder ids of every message of the conversations.
     */
    suspend fun getMessagesFolders(email: String, conversationIds: List<String>): List<Pair<String, List<Int>>>

    /**
     * Returns the mail ids of the conversations' messages that match the rules.
     */
    suspend fun moveConversations(
        email: String,
        conversationIds: List<String>,
        sourceFolderRules: SourceFolderRules
    ): List<String>

    /**
     * Removes the conversations' messages that match the rule, once the server removed them.
     */
    suspend fun restoreConversations(
        email: String,
        conversationIds: List<String>,
        sourceFolderRule: SourceFolderRules
    )

    /**
     * Returns the mail ids of every message of the conversations.
     */
    suspend fun archiveConversations(
        email: String,
        conversationIds: List<String>
    ): List<String>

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
        messageIdToNewFolders: Map<String, List<Int>>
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
