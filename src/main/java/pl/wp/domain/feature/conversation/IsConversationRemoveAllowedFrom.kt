package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.listing.TypedFolderId

/**
 * Whether conversations may be removed for good from a folder.
 */
interface IsConversationRemoveAllowedFrom {
    fun isRemoveAllowedForFolder(folderId: FolderIdentifier): Boolean

    fun isRemoveAllowedForTypedFolder(folderId: TypedFolderId): Boolean
}
