package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.ConversationsUndoMoveData
import pl.wp.domain.data.model.listing.ConversationId

/**
 * Przenosi wskazane konwersacje z kosza do bieżącego folderu głównego.
 */
interface MoveConversationsFromTrash {
    /**
     * The target is whichever main folder is current when called.
     */
    suspend fun moveConversationsFromTrash(conversationIds: List<ConversationId>): ConversationsUndoMoveData
}
