/*
 * Moves conversations to Trash. It passes the caller's source folder and the fixed Trash target to
 * the general move, and returns that move's undo data unchanged.
 */
package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.ConversationId

class MoveConversationsToTrashImpl(
    private val moveConversations: MoveConversations,
) : MoveConversationsToTrash {
    override suspend fun moveConversationsToTrash(
        conversationIds: List<ConversationId>,
        sourceFolder: SourceFolder,
    ) = moveConversations.moveConversations(conversationIds, sourceFolder, SystemFolderIdentifier.TRASH)
}
