/*
 * Suspending contract that undoes a conversation move described by ConversationsUndoMoveData.
 */
package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.ConversationsUndoMoveData

interface UndoMoveConversations {
    suspend fun undoMoveConversations(data: ConversationsUndoMoveData)
}
