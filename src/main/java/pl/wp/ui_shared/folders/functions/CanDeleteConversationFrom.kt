/*
 * Tells whether conversations may be removed from a UI folder by turning its FolderId into the
 * domain identifier and asking IsConversationRemoveAllowedFrom.
 */
package pl.wp.ui_shared.folders.functions

import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFrom
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper

class CanDeleteConversationFrom(
    private val isConversationRemoveAllowedFrom: IsConversationRemoveAllowedFrom,
    private val folderIdToIdentifierMapper: FolderIdToIdentifierMapper,
) {

    fun canDelete(folderId: FolderId): Boolean = isConversationRemoveAllowedFrom.isRemoveAllowedForFolder(
        folderId = folderIdToIdentifierMapper.map(folderId)
    )
}
