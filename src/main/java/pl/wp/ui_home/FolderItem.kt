/*
 * Wraps one folder, fixed at construction, as a lazy list item that draws its FolderInfoBox.
 */
package pl.wp.ui_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pl.wp.ui_shared.folders.FoldersState

private class FolderItem(private val folder: FoldersState.Folder) {
    @Composable
    fun LazyItemScope.renderFolderItem() {
        FolderInfoBox(folder = folder)
    }
}
