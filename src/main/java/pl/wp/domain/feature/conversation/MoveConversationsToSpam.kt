package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.ConversationsUndoMoveData
import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.listing.ConversationId

/**
 * Przenosi wskazane konwersacje ze wskazanego folderu źródłowego do folderu Spam.
 */
interface MoveConversationsToSpam {
    /**
     * Same as MoveConversations, with the target fixed to the system Spam folder.
     */
    suspend fun moveConversationsToSpam(
        conversationIds: List<ConversationId>,
        sourceFolder: SourceFolder,
    ): ConversationsUndoMoveData
}
