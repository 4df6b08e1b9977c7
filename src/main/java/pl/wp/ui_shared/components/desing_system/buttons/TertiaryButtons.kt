/*
 * Two composables that give the shared button components the tertiary color scheme: each forwards
 * its arguments unchanged to AppButton or AppIconButton and adds only
 * AppTheme.colors.tertiaryButtonColors().
 */
package pl.wp.ui_shared.components.desing_system.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.tertiaryButtonColors

@Composable
fun TertiaryButton(
  text: String,
  modifier: Modifier = Modifier,
  icon: Int? = null,
  enabled: Boolean = true,
  onClick: () -> Unit,
) {
  AppButton(
    text = text,
    modifier = modifier,
    icon = icon,
    buttonColors = AppTheme.colors.tertiaryButtonColors(),
    enabled = enabled,
    onClick = onClick,
  )
}

@Composable
fun TertiaryIconButton(
  @DrawableRes icon: Int,
  @StringRes description: Int,
  enabled: Boolean = true,
  onClick: () -> Unit,
) {
  // The icon-only variant needs a string resource for its content description, as the icon is its
  // only visible content.
  AppIconButton(
    icon = icon,
    contentDescription = description,
    enabled = enabled,
    buttonColors = AppTheme.colors.tertiaryButtonColors(),
    onClick = onClick,
  )
}
