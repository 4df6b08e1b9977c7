/*
 * Draws a horizontal strip of folder tabs with an expand button on its right. Each tab is a
 * clickable text chip built from HomeState.FolderTabs. The chip whose folder id equals
 * tabs.selected gets the selection colours. Clicks go unchanged to the caller, which owns the
 * selection state, so the bar changes only when new tabs are passed in.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_home.commons.formatUnreadCount
import pl.wp.ui_home.components.dialogs.folderDisplayName
import pl.wp.ui_shared.components.desing_system.buttons.TertiaryIconButton
import pl.wp.ui_shared.components.modifiers.tintOnClick
import pl.wp.ui_shared.theme.AppTheme

/**
 * The folder tabs above the listing, the selected one marked, with a button that expands them
 * into the folder list.
 */
@Composable
fun folderTabsTopBar(
    tabs: HomeState.FolderTabs,
    onFolderClick: (HomeState.FolderTab) -> Unit,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().background(AppTheme.colors.surface),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the tabs all the width the button leaves, and they scroll sideways when
        // they overflow, so the button stays on screen.
        Row(
            modifier = Modifier.weight(1f).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            tabs.tabs.forEach { tab ->
                val isSelected = tab.folderId == tabs.selected
                // An unread count of zero gives null, so the chip shows only the name; a count of
                // 3 on a tab named Inbox gives "Inbox 3".
                val count = tab.unreadCount.formatUnreadCount()
                // The tab's own display name wins; without one, the name comes from its folder id.
                val name = tab.displayName ?: tab.folderId.folderDisplayName()
                // Clip comes before background so the fill is drawn in the rounded shape; padding
                // comes after the click modifier, so the padded area also takes touches.
                Text(
                    text = if (count == null) name else "$name $count",
                    modifier = Modifier
                        .clip(AppTheme.shapes.small)
                        .background(if (isSelected) AppTheme.colors.selectionBackground else AppTheme.colors.container)
                        .tintOnClick(onClick = { onFolderClick(tab) })
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = if (isSelected) AppTheme.colors.selectedSubtitle else AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
            }
        }
        // Opens the folder list through onEditClick, never through onFolderClick.
        TertiaryIconButton(
            icon = R.drawable.ic_folder_tabs_expand,
            description = R.string.folders,
            onClick = onEditClick,
        )
    }
}
