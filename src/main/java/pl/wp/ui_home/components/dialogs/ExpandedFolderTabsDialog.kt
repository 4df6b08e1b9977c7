/*
 * Shows the folder tabs as a menu list inside a modal bottom sheet. Each item shows the folder's
 * name, its formatted unread count and an icon that depends on whether the tab is selected.
 * Tapping an item closes the sheet through onClose and then passes the tapped FolderId to onClick.
 * A composable extension resolves a folder's display name from resources according to its concrete
 * type.
 */
package pl.wp.ui_home.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_home.commons.formatUnreadCount
import pl.wp.ui_shared.commons.getFolderIcon
import pl.wp.ui_shared.components.Spacer12
import pl.wp.ui_shared.components.bottom_sheet.AppModalBottomSheet
import pl.wp.ui_shared.components.desing_system.menu.AppMenuItem
import pl.wp.ui_shared.folders.BinderFolderId
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.mappers.getBinderFolderName
import pl.wp.ui_shared.folders.mappers.getMainFolderName

@Composable
internal fun ExpandedFolderTabsDialog(
    folderTabs: HomeState.FolderTabs,
    onClick: (FolderId) -> Unit,
    onClose: () -> Unit,
) {
    AppModalBottomSheet(
        title = stringResource(R.string.folders),
        onDismiss = onClose,
        modifier = Modifier.testTag("ExpandedFoldersTabs")
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp), verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.Start
        ) {
            // Items appear in the order of folderTabs.tabs. A tab counts as selected when its
            // folderId equals folderTabs.selected, and that flag also picks the selected icon
            // variant.
            folderTabs.tabs.forEach { folderTab ->
                val isSelected = folderTabs.selected == folderTab.folderId
                // onClose runs before onClick, so the sheet is dismissed before the choice is
                // reported.
                AppMenuItem(
                    content = folderTab.folderId.folderDisplayName(),
                    endText = folderTab.unreadCount.formatUnreadCount(),
                    icon = getFolderIcon(folderTab.folderId, isSelected),
                    selected = isSelected,
                    onClick = {
                        onClose()
                        onClick(folderTab.folderId)
                    },
                )
            }
        }
        // Leaves fixed space below the list, inside the sheet.
        Spacer12()
    }
}

/**
 * This must be composable because it reads LocalContext for resources. A FolderId that is neither
 * a BinderFolderId nor a MainFolderId gets an empty string.
 */
@Composable
fun FolderId.folderDisplayName(): String = when (this) {
    is BinderFolderId -> getBinderFolderName(LocalContext.current.resources)
    is MainFolderId -> getMainFolderName(LocalContext.current.resources)
    else -> ""
}
