/*
 * Draws a selectable list of parent folders for the upsert dialog. The list starts with a "no
 * parent" entry, followed by one row per folder. A row is highlighted when its id equals
 * chosenFolderId, and each tap reports the chosen folder (or null) through onFolderChosen.
 */
package pl.wp.ui_shared.folders.dialogs.upsert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun FolderChooser(
    chosenFolderId: Int?,
    folders: List<UpsertFolderState.ParentFolder>,
    onFolderChosen: (UpsertFolderState.ParentFolder?) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AppTheme.colors.background,
                shape = AppTheme.shapes.medium
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The "no parent" entry is selected only when chosenFolderId is null, and tapping it
        // reports null rather than a folder.
        FolderItem(
            title = stringResource(R.string.folder_chooser_no_parent),
            selected = chosenFolderId == null,
            onClick = { onFolderChosen(null) }
        )

        // If chosenFolderId matches no folder's id, only the "no parent" row can be highlighted,
        // and only when the id is null. If two folders share an id, both rows are highlighted.
        // Each folder's nestedFolderDepth decides its indicator text.
        folders.forEach { folder ->
            FolderItem(
                title = folder.name,
                selected = chosenFolderId == folder.id,
                content = { NestedFolderCountIcon(folder.nestedFolderDepth) },
                onClick = { onFolderChosen(folder) }
            )
        }
    }
}

@Composable
private fun FolderItem(
    title: String,
    selected: Boolean,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit
) {
    // The selectable modifier comes first, so the whole padded row reacts to taps. The background
    // is applied before the padding, so the accent fill also covers the padded area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                role = Role.Button,
                onClick = onClick
            )
            .clipToBounds()
            .background(
                color = if (selected) AppTheme.colors.accent
                else AppTheme.colors.background
            )
            .padding(
                horizontal = 16.dp,
                vertical = 10.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With SpaceBetween, the indicator and the title sit at opposite ends. When the content is
        // empty, the title is the only child and starts at the leading edge.
        content()
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun NestedFolderCountIcon(nestedFolderCount: Int) {
    // A value of zero or below draws no indicator. A value of 1 uses the single-item string. A
    // value of 3, for example, passes 3 into the multiple-item format string through
    // String.format.
    when {
        nestedFolderCount == 1 ->
            Text(
                text = stringResource(R.string.nested_folder_count_single),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
        nestedFolderCount > 1 ->
            Text(
                text = String.format(
                    stringResource(R.string.nested_folder_count_multiple),
                    nestedFolderCount
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
    }
}
