package pl.wp.domain.feature.conversation

import pl.wp.domain.data.MessageDao
import pl.wp.domain.data.model.ConversationsUndoMoveData
import pl.wp.domain.feature.folders.RefreshFoldersCounters
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class UndoMoveConversationsImpl(
    private val messageDao: MessageDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
    private val refreshFoldersCounters: RefreshFoldersCounters,
) : UndoMoveConversations {
    /**
     * Puts every moved message back into the folders it had before the move.
     */
    override suspend fun undoMoveConversations(data: ConversationsUndoMoveData) {
        clearUserOnForceLogout.executeOrLogout {
            messageDao.setMessagesFolders(
                email = requireLoggedUser(),
                messagesFolders = data.messagesFolders,
            )
        }
        // A failed counters refresh doesn't fail the undo, as after a move
        runCatching { refreshFoldersCounters.refresh() }
    }
}
