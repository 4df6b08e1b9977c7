/*
 * Chooses the swipe delete action for a folder. OUTBOX gets none, and other folders ask the domain
 * rule whether permanent removal is allowed.
 */
package pl.wp.ui_home.functions

import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFrom
import pl.wp.ui_home.HomeState
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper

class GetGestureDeleteConversationActions(
    private val isConversationRemoveAllowedFrom: IsConversationRemoveAllowedFrom,
    private val folderIdToIdentifierMapper: FolderIdToIdentifierMapper,
) {
    fun gestureActionFor(selectedFolderId: FolderId) =
        if (selectedFolderId == AppOnlyFolderId.OUTBOX) {
            HomeState.GestureAction.NONE
        } else {
            // The folder is mapped to a domain identifier before the check, and a false result
            // falls back to DELETE.
            if (isConversationRemoveAllowedFrom.isRemoveAllowedForFolder(folderIdToIdentifierMapper.map(selectedFolderId))) {
                HomeState.GestureAction.DELETE_PERMANENT
            } else {
                HomeState.GestureAction.DELETE
            }
        }
}
