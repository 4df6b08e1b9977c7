/*
 * Lays out one 38 dp row holding an icon, a single-line name and a caller-supplied indicator, with
 * 12 dp gaps between them. One colour tints both the icon and the text. showPlaceholder applies
 * defaultPlaceholder to the icon and the name but not to the indicator.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.components.modifiers.defaultPlaceholder
import pl.wp.ui_shared.theme.AppTheme

/**
 * @param indicator Composable drawn at the end of this item.
 * Item component sets the spacing between itself and indicator.
 */
@Composable
fun FolderItem(
    name: String,
    iconId: Int,
    indicator: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    showPlaceholder: Boolean = false,
    color: Color = AppTheme.colors.folderContent,
    style: TextStyle = AppTheme.typography.folderName,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(38.dp)
    ) {
        // The folder name doubles as the icon's content description, so accessibility services
        // announce the name.
        Icon(
            painter = painterResource(iconId),
            contentDescription = name,
            modifier = Modifier
                .size(20.dp)
                .defaultPlaceholder(visible = showPlaceholder),
            tint = color
        )
        Spacer12()
        // Weight 1 gives the name all the width left after the icon, spacers and indicator, and
        // longer names are cut with an ellipsis.
        Text(
            text = name,
            modifier = Modifier
                .weight(weight = 1f)
                .defaultPlaceholder(visible = showPlaceholder),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
        // This spacer is the gap that the KDoc says the item owns, so the indicator needs no
        // leading padding of its own.
        Spacer12()
        indicator()
    }
}
