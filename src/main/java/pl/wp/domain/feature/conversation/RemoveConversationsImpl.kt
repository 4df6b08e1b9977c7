/*
 * Deletes the chosen conversations from one folder for the logged-in user after the folder passes
 * the removal check. It follows the same steps as removing all conversations from a folder, but
 * also passes the conversation ids to the delete.
 */
package pl.wp.domain.feature.conversation

import kotlinx.coroutines.flow.first
import pl.wp.domain.data.MessageDao
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.feature.listing.rules.ObserveListingRules
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

/**
 * Implementation of [RemoveConversations].
 */
class RemoveConversationsImpl(
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
    private val isConversationRemoveAllowedFrom: IsConversationRemoveAllowedFrom,
    private val messageDao: MessageDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val observeListingRules: ObserveListingRules,
) : RemoveConversations {
    override suspend fun removeConversations(
        conversationIds: List<ConversationId>,
        sourceFolder: FolderIdentifier,
    ) {
        // This fails fast, so nothing is read or deleted for a disallowed folder.
        require(isConversationRemoveAllowedFrom.isRemoveAllowedForFolder(sourceFolder))
        clearUserOnForceLogout.executeOrLogout {
            // Only the first value of the listing rules flow is taken, so the delete uses the
            // rules as they are at that moment.
            messageDao.deleteConversationsInFolder(
                email = requireLoggedUser.invoke(),
                conversationIds = conversationIds,
                folderId = sourceFolder,
                listingRules = observeListingRules.invoke().first(),
            )
        }
    }
}
