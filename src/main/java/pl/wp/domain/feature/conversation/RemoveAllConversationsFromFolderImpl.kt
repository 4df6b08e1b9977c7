/*
 * Deletes every message in one folder for the logged-in user once the folder passes the removal
 * check. The user email and the listing rules are read inside the executeOrLogout block, so they
 * are fetched when the delete runs.
 */
package pl.wp.domain.feature.conversation

import kotlinx.coroutines.flow.first
import pl.wp.domain.data.MessageDao
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.feature.listing.rules.ObserveListingRules
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

/**
 * Implementation of [RemoveAllConversationsFromFolder].
 */
class RemoveAllConversationsFromFolderImpl(
    private val isConversationRemoveAllowedFrom: IsConversationRemoveAllowedFrom,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
    private val requireLoggedUser: RequireLoggedUser,
    private val messageDao: MessageDao,
    private val observeListingRules: ObserveListingRules,
) : RemoveAllConversationsFromFolder {
    override suspend fun removeAllConversations(folderId: FolderIdentifier) {
        // A disallowed folder throws IllegalArgumentException before any user lookup or delete.
        require(isConversationRemoveAllowedFrom.isRemoveAllowedForFolder(folderId))
        clearUserOnForceLogout.executeOrLogout {
            messageDao.deleteMessagesInFolder(
                email = requireLoggedUser.invoke(),
                folderId = folderId,
                listingRules = observeListingRules.invoke().first(),
            )
        }
    }
}
