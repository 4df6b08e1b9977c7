/*
 * Declares the general move that the trash, spam and restore-from-trash use cases delegate to. It
 * returns undo data for the move.
 */
package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.ConversationsUndoMoveData
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.listing.ConversationId

/**
 * Przenosi wskazane konwersacje z folderu źródłowego do wskazanego folderu.
 */
interface MoveConversations {
    suspend fun moveConversations(
        conversationIds: List<ConversationId>,
        sourceFolder: SourceFolder,
        targetFolder: FolderIdentifier,
    ): ConversationsUndoMoveData
}
