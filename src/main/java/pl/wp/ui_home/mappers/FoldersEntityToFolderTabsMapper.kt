/*
 * Builds the folder tab strip for the home screen from folders with counters, or returns null when
 * no strip should show.
 */
package pl.wp.ui_home.mappers

import pl.wp.domain.data.model.SortedFoldersWithCounters
import pl.wp.ui_home.HomeState
import pl.wp.ui_shared.folders.BinderFolderId
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.mappers.FolderIdentifierToIdMapper

class FoldersEntityToFolderTabsMapper(private val folderIdentifierToIdMapper: FolderIdentifierToIdMapper) {

    // Tabs exist only for main or binder folders and only when there is more than one of them.
    fun toFolderTabs(from: SortedFoldersWithCounters?, selectedFolderId: FolderId): HomeState.FolderTabs? {
        // No data, or a selection that is neither a main nor a binder folder, means no tabs.
        if (from == null || (selectedFolderId !is BinderFolderId && selectedFolderId !is MainFolderId)) {
            return null
        }

        // Main folders come first, then binders, each group in the order given; display names are
        // left null.
        val folders = from.main + from.binders
        val tabs = folders
            .map {
                HomeState.FolderTab(
                    folderId = folderIdentifierToIdMapper.map(it.id),
                    unreadCount = it.unreadCount,
                    displayName = null
                )
            }

        // For example, one main folder and no binders give one tab, so the result is null.
        if (tabs.size <= 1) {
            return null
        }

        return HomeState.FolderTabs(selectedFolderId, tabs)
    }
}
