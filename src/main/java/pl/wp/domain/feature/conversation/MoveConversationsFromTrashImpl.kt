/*
 * Restores conversations from Trash by delegating to the general move. Trash is given as a regular
 * source folder, and the current main folder is the target.
 */
package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.feature.folders.GetCurrentMainFolderId

class MoveConversationsFromTrashImpl(
    private val moveConversations: MoveConversations,
    private val getCurrentMainFolderId: GetCurrentMainFolderId,
) : MoveConversationsFromTrash {
    /**
     * The main folder is read on every call, not cached.
     */
    override suspend fun moveConversationsFromTrash(conversationIds: List<ConversationId>) =
        moveConversations.moveConversations(
            conversationIds,
            SourceFolder.RegularFolder(SystemFolderIdentifier.TRASH),
            getCurrentMainFolderId.getMainFolderId(),
        )
}
