package pl.wp.ui_shared.folders.dialogs.upsert.functions

import pl.wp.ui_shared.folders.FoldersState.ChildUserFolder
import pl.wp.ui_shared.folders.FoldersState.UserFolder
import pl.wp.ui_shared.folders.dialogs.upsert.UpsertFolderState.ParentFolder

/**
 * Top-level folders get depth 0 and children keep their nestedFolderDepth. Each parent is followed
 * by its children. A null list gives an empty result.
 */
class GetParentFolders {

    /**
     * @param folderId id of the folder to leave out, together with the children it is the parent of; if null -> nothing is left out
     */
    fun parentFoldersExcluding(
        folderId: Int?,
        userFolders: List<UserFolder>?,
    ) = (userFolders.orEmpty())
        .filter { (folderId == null) || it.id.value.toInt() != folderId }
        .flatMap { folder ->
            listOf(folder) + folder.children
                .filter { (folderId == null) || (it.parentId.value.toInt() != folderId && it.id.value.toInt() != folderId) }
        }
        .mapNotNull { folder ->
            when (folder) {
                is UserFolder -> ParentFolder(folder.id.value.toInt(), folder.name, 0)
                is ChildUserFolder -> ParentFolder(folder.id.value.toInt(), folder.name, folder.nestedFolderDepth)
                else -> null
            }
        }
}
