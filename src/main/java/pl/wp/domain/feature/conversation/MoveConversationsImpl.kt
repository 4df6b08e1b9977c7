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
        // The folders are read before and outside executeOrLogout. The folders of the messages
        // before the move become the undo data.
        val messagesFolders =
            messageDao.getMessageFolders(
                email = requireLoggedUser(),
                conversationIds = conversationIds,
            )
        clearUserOnForceLogout.executeOrLogout {
            // The user id is read again inside the block instead of reusing the one passed to the
            // folders lookup.
            val currentUserId = requireLoggedUser()
            // first() takes a single snapshot of the listing rules, so rule changes during the
            // move are not applied.
            val currentRules = observeListingRules().first()
            messageDao.moveConversations(
                email = currentUserId,
                conversationIds = conversationIds,
                sourceFolder = sourceFolder,
                targetFolder = targetFolder,
                listingRules = currentRules,
            )
        }
        // A failed counters refresh doesn't fail the move
        runCatching { refreshFoldersCounters.refresh() }

        // Undo data holds only the folders of the messages; source and target folders are not
        // stored in it.
        return ConversationsUndoMoveData(
            messagesFolders = messagesFolders,
        )
    }
}
