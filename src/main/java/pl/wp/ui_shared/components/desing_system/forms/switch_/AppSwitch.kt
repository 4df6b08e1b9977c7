/*
 * Wraps the Material 3 Switch in the app's theme colors and puts an icon that depends on the state
 * inside the thumb. The caller owns the checked state: the switch only reports taps through
 * onCheckedChange, so it looks the same until the caller passes a new checked value.
 */
package pl.wp.ui_shared.components.desing_system.forms.switch_

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import pl.wp.ui_shared.R
import pl.wp.ui_shared.theme.AppTheme

/**
 * The default colors are read from AppTheme at call time, so the switch follows the active theme;
 * a caller who passes their own SwitchColors replaces all sixteen entries at once, not just some
 * of them.
 */
@Composable
fun AppSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = AppTheme.colors.surface,
        checkedTrackColor = AppTheme.colors.primary,
        checkedBorderColor = AppTheme.colors.primary,
        checkedIconColor = AppTheme.colors.primary,
        uncheckedThumbColor = AppTheme.colors.primary,
        uncheckedTrackColor = AppTheme.colors.neutral,
        uncheckedBorderColor = AppTheme.colors.neutral,
        uncheckedIconColor = AppTheme.colors.surface,
        disabledCheckedThumbColor = AppTheme.colors.surface,
        disabledCheckedTrackColor = AppTheme.colors.neutral,
        disabledCheckedBorderColor = AppTheme.colors.neutral,
        disabledCheckedIconColor = AppTheme.colors.disabled,
        disabledUncheckedThumbColor = AppTheme.colors.disabled,
        disabledUncheckedTrackColor = AppTheme.colors.neutral,
        disabledUncheckedBorderColor = AppTheme.colors.neutral,
        disabledUncheckedIconColor = AppTheme.colors.surface
    ),
    onCheckedChange: (Boolean) -> Unit
) {

    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        thumbContent = {
            val iconId = checked.switchIconId()

            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                tint = LocalContentColor.current
            )
        },
        enabled = enabled,
        colors = colors
    )
}

/**
 * Maps the checked state to a drawable id: true gives ic_switch_checked and false gives
 * ic_switch_unchecked.
 */
@DrawableRes
private fun Boolean.switchIconId() =
    if (this) {
        R.drawable.ic_switch_checked
    } else {
        R.drawable.ic_switch_unchecked
    }
