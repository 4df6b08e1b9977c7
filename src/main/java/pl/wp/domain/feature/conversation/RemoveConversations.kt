package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.listing.ConversationId

/**
 * Removes the given conversations from [sourceFolder].
 */
interface RemoveConversations {
    /**
     * @param conversationIds Identifiers of conversations to delete.
     * @param sourceFolder Folder from which conversations are being removed.
     * @throws IllegalArgumentException if [IsConversationRemoveAllowedFrom]
     *   returns `false` for [sourceFolder].
     */
    suspend fun removeConversations(
        conversationIds: List<ConversationId>,
        sourceFolder: FolderIdentifier,
    )
}
