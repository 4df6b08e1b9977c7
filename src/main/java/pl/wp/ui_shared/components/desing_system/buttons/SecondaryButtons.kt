/*
 * Wraps AppButton with the theme's secondary button colors and passes every other argument through
 * unchanged. By default the button is enabled and has no icon.
 */
package pl.wp.ui_shared.components.desing_system.buttons

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.secondaryButtonColors

@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = AppButton(
    text = text,
    modifier = modifier,
    icon = icon,
    buttonColors = AppTheme.colors.secondaryButtonColors(),
    enabled = enabled,
    onClick = onClick,
)
