/*
 * Finds a folder's name by numeric id among the top-level user folders and their direct children,
 * walking them lazily and stopping at the first match.
 */
package pl.wp.ui_shared.folders.dialogs.upsert.functions

import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.UserFolderId

class GetUpsertFolderName {

    /**
     * Returns null when folderId or userFolders is null, or when no top-level folder or direct
     * child has that id.
     */
    fun findFolderName(folderId: Int?, userFolders: List<FoldersState.UserFolder>?): String? =
        userFolders
            ?.asSequence()
            ?.flatMap { it.mapFolderToSequence() }
            ?.find { (id, _) -> folderId != null && id.value.toInt() == folderId }
            ?.second

    fun FoldersState.UserFolder.mapFolderToSequence(): Sequence<Pair<UserFolderId, String>> =
        sequence {
            yield(id to name)
            for (child in children) {
                yield(child.id to child.name)
            }
        }
}
