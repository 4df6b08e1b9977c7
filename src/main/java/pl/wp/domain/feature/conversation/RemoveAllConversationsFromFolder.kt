package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.FolderIdentifier

/**
 * Removes all conversations from the given folder.
 */
interface RemoveAllConversationsFromFolder {
    /**
     * @param folderId Folder whose messages should be deleted.
     * @throws IllegalArgumentException if [IsConversationRemoveAllowedFrom]
     *   returns `false` for [folderId].
     */
    suspend fun removeAllConversations(folderId: FolderIdentifier)
}
