package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.ConversationsUndoMoveData
import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.listing.ConversationId

/**
 * Przenosi wskazane konwersacje ze wskazanego folderu źródłowego do folderu Trash.
 */
interface MoveConversationsToTrash {
    /**
     * Same as MoveConversations, with the target fixed to the system Trash folder.
     */
    suspend fun moveConversationsToTrash(
        conversationIds: List<ConversationId>,
        sourceFolder: SourceFolder,
    ): ConversationsUndoMoveData
}
