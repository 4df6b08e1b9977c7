/*
 * Decides whether conversations may be removed from a folder. Only Spam and Trash allow it, and a
 * typed folder follows the same rule unless it is app-only.
 */
package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.AppOnlyFolderId
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.data.model.listing.TypedFolderId

class IsConversationRemoveAllowedFromImpl : IsConversationRemoveAllowedFrom {
    override fun isRemoveAllowedForFolder(folderId: FolderIdentifier): Boolean =
        folderId == SystemFolderIdentifier.SPAM || folderId == SystemFolderIdentifier.TRASH

    /**
     * An app-only folder never allows removal. A regular folder is checked by its underlying
     * identifier.
     */
    override fun isRemoveAllowedForTypedFolder(folderId: TypedFolderId): Boolean =
        when (folderId) {
            is RegularFolderId -> isRemoveAllowedForFolder(folderId.identifier)
            is AppOnlyFolderId -> false
        }
}
