/*
 * Draws one pill-shaped folder row in a menu. It picks the icon from the folder id, the selection
 * state and the pin state, shows a check mark when the row is selected, and styles the row with a
 * fixed height, a background that depends on selection and a click tint that uses the same shape.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.commons.getFolderIcon
import pl.wp.ui_shared.components.FolderItem
import pl.wp.ui_shared.components.modifiers.tintOnClick
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun FoldersMenuItem(
    folderId: FolderId,
    folderName: String,
    isPinned: Boolean,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: () -> Unit,
) {
    val iconId = getFolderIcon(folderId, isSelected, isPinned)
    // One shape is used for both the clip and the click-tint border, so the tint outline follows
    // the clipped pill.
    val shape = AppTheme.shapes.pillShape

    // Modifier order matters here: the clip comes before the background so the fill stays inside
    // the pill, and the padding comes last so it insets only the content while the background and
    // click area fill the whole 38 dp row.
    FolderItem(
        name = folderName,
        iconId = iconId,
        color = AppTheme.colors.textPrimary,
        indicator = {
            if (isSelected) {
                // Only a selected row gets the accent check mark, and an unselected row leaves the
                // indicator slot empty.
                Icon(
                    painter = painterResource(id = R.drawable.ic_selected),
                    contentDescription = stringResource(id = pl.wp.ui_home.R.string.folder_selected),
                    modifier = Modifier.size(20.dp),
                    tint = AppTheme.colors.accent,
                )
            }
        },
        modifier = modifier
            .height(38.dp)
            .clip(shape)
            .itemBackground(isSelected)
            .tintOnClick(
                onClick = onClick,
                tint = AppTheme.colors.accent,
                borderShape = shape,
            )
            .padding(horizontal = 12.dp),
    )
}

/**
 * This is wrapped in composed because the theme colours are read during composition, which a plain
 * Modifier extension cannot do.
 */
private fun Modifier.itemBackground(isSelected: Boolean): Modifier = composed {
    background(
        if (isSelected) AppTheme.colors.selectedBackground else AppTheme.colors.background,
    )
}
