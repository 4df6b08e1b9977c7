/*
 * Draws the design system's text button and its icon-only variant. Both follow the same steps:
 * pick the enabled or disabled color set from StatefulAppButtonColors, animate each color toward
 * that target, then stack clip, background, click tint, a 1dp border and padding around the
 * content. The pressed look always comes from the clicked color set, whatever the enabled state.
 * Clipping, the border and the click border all use the theme's button shape, so their outlines
 * line up.
 */
package pl.wp.ui_shared.components.desing_system.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.modifiers.tintOnClick
import pl.wp.ui_shared.theme.AppButtonColors
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.StatefulAppButtonColors

/**
 * This is the minimum width of AppButton and the fixed width and height of AppIconButton.
 * AppButton's height comes from its content plus 8dp vertical padding.
 */
val buttonHeight = 38.dp

@Composable
internal fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    buttonColors: StatefulAppButtonColors,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colors = buttonColors.resolveColors(enabled)
    val shape = AppTheme.shapes.button
    // Clip comes before background so the fill follows the rounded shape. Padding comes last, so
    // only the icon and text are inset, inside the border.
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = buttonHeight)
            .clip(shape)
            .background(color = colors.backgroundColor.animated())
            .tintOnClick(
                onClick = onClick,
                enabled = enabled,
                tint = buttonColors.clicked.contentColor,
                backgroundColor = buttonColors.clicked.backgroundColor,
                borderShape = shape,
                borderColor = buttonColors.clicked.borderColor,
            )
            .border(
                width = 1.dp,
                color = colors.borderColor.animated(),
                shape = shape,
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, only the text is drawn. Otherwise a 20dp icon and a 4dp spacer come before
        // the text.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = text,
                modifier = Modifier.size(20.dp),
                tint = colors.iconColor.animated(),
            )
            Spacer4()
        }
        Text(
            text = text,
            color = colors.contentColor.animated(),
            style = AppTheme.typography.button,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * This is a square buttonHeight box, and its 8dp padding leaves 38 − 16 = 22dp for the icon.
 * Callers can't pass a modifier. The content description is resolved from a string resource.
 */
@Composable
internal fun AppIconButton(
    @DrawableRes icon: Int,
    @StringRes contentDescription: Int,
    enabled: Boolean,
    buttonColors: StatefulAppButtonColors,
    onClick: () -> Unit,
) {
    val colors = buttonColors.resolveColors(enabled)
    val shape = AppTheme.shapes.button
    Icon(
        painter = painterResource(icon),
        contentDescription = stringResource(contentDescription),
        modifier = Modifier
            .size(buttonHeight)
            .clip(shape)
            .background(color = colors.backgroundColor.animated())
            .tintOnClick(
                onClick = onClick,
                enabled = enabled,
                tint = buttonColors.clicked.contentColor,
                backgroundColor = buttonColors.clicked.backgroundColor,
                borderShape = shape,
                borderColor = buttonColors.clicked.borderColor,
            )
            .border(
                width = 1.dp,
                color = colors.borderColor.animated(),
                shape = shape,
            )
            .padding(8.dp),
        tint = colors.iconColor.animated(),
    )
}

/**
 * Each call site keeps its own animation state. When enabled toggles, the color fades from its
 * last value to the new target instead of jumping.
 */
@Composable
private fun Color.animated(): Color = animateColorAsState(
    targetValue = this,
    label = "AppButtonColorAnimation",
).value

@Composable
private fun StatefulAppButtonColors.resolveColors(enabled: Boolean): AppButtonColors {
    // `this.enabled` names the color set because the Boolean parameter enabled hides that
    // property.
    return if (enabled) {
        this.enabled
    } else {
        disabled
    }
}
