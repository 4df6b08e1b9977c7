/*
 * Renders small pill-shaped badges made of an icon followed by an optional text label in a row.
 * AppBadge handles the layout and spacing. FilledBadge and OutlinedBadge both delegate to it and
 * differ only in the theme color for the label and the modifier they append: a circle-shaped
 * background fill or a 1 dp circle-shaped border.
 */
package pl.wp.ui_shared.components.desing_system.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun AppBadge(
    text: String?,
    icon: @Composable () -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The wrapper's fill or border comes earlier in the chain than heightIn and padding, so it
    // spans the 8 dp horizontal padding and the 26 dp minimum height.
    Row(
        modifier =
            modifier
                .heightIn(min = 26.dp)
                .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the default empty icon lambda no child is emitted, so no 4 dp gap precedes the
        // text.
        icon()
        // The label is optional; an icon-only badge is allowed.
        if (text != null) {
            Text(
                text = text,
                color = color,
                style = AppTheme.typography.badgeStyle,
            )
        }
    }
}

/*
Filled badge show tag, value or other generic info with some salient colors
 */
@Composable
fun FilledBadge(
    text: String?,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = { },
) {
    // The label uses contentColor on top of the backgroundColor fill.
    AppBadge(
        text = text, icon = icon, color = AppTheme.colors.contentColor,
        modifier =
            modifier.background(
                color = AppTheme.colors.backgroundColor,
                shape = CircleShape,
            ),
    )
}

@Composable
fun OutlinedBadge(
    text: String?,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = { },
) {
    // There is no fill, so the label is drawn in backgroundColor inside a borderColor outline.
    AppBadge(
        text = text,
        icon = icon,
        color = AppTheme.colors.backgroundColor,
        modifier =
            modifier.border(
                width = 1.dp,
                color = AppTheme.colors.borderColor,
                shape = CircleShape,
            ),
    )
}
