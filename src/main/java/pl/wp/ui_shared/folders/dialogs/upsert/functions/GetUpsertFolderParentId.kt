/*
 * Picks the parent id for the dialog: an explicit parentFolderId wins; otherwise the parent of the
 * direct child whose id equals folderId.
 */
package pl.wp.ui_shared.folders.dialogs.upsert.functions

import pl.wp.ui_shared.folders.FoldersState

class GetUpsertFolderParentId {

    fun findParentId(
        folderId: Int?,
        parentFolderId: Int?,
        userFolders: List<FoldersState.UserFolder>?,
    ): Int? = when {
        parentFolderId != null -> parentFolderId
        // Here parentFolderId is null, so this returns null.
        userFolders == null -> parentFolderId
        else -> userFolders
            .flatMap { it.children }
            .find { folderId != null && it.id.value.toInt() == folderId }
            ?.parentId?.value?.toInt() ?: parentFolderId
    }
}
