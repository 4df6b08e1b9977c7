package pl.wp.domain.feature.conversation

import kotlinx.coroutines.flow.first
import pl.wp.domain.data.MessageDao
import pl.wp.domain.data.model.ConversationsUndoMoveData
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.feature.folders.RefreshFoldersCounters
import pl.wp.domain.feature.listing.rules.ObserveListingRules
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class MoveConversationsImpl(
    private val messageDao: MessageDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
    private val observeListingRules: ObserveListingRules,
    private val refreshFoldersCounters: RefreshFoldersCounters,
) : MoveConversations {
    override suspend fun moveConversations(
        conversationIds: List<ConversationId>,
        sourceFolder: SourceFolder,
        targetFolder: FolderIdentifier,
    ): ConversationsUndoMoveData {
        // Deletion runs before and outside executeOrLogout. The messages it returns become the
        // undo data.
        val deletedMessages =
            messageDao.deleteConversations(
                userId = requireLoggedUser.getLoggedUserId(),
                conversationIds = conversationIds,
            )
        clearUserOnForceLogout.executeOrLogout {
            // The user id is read again inside the block instead of reusing the one passed to the
            // deletion.
            val currentUserId = requireLoggedUser.getLoggedUserId()
            // first() takes a single snapshot of the listing rules, so rule changes during the
            // move are not applied.
            val currentRules = observeListingRules().first()
            messageDao.moveConversations(
                userId = currentUserId,
                conversationIds = conversationIds,
                sourceFolder = sourceFolder,
                targetFolderId = targetFolder,
                rules = currentRules,
            )
        }
        // A failed counters refresh doesn't fail the move
        runCatching { refreshFoldersCounters.refresh() }

        // Undo data holds only the deleted messages; source and target folders are not stored in
        // it.
        return ConversationsUndoMoveData(
            deletedMessages = deletedMessages,
        )
    }
}
