/*
 * Maps a checkbox's enabled flag, ToggleableState and alert flag to checkmark, box and border
 * colors, each returned as a Compose State. Enabled colors animate with a tween whose length
 * depends on the state being entered: 50 ms toward On or Indeterminate, 100 ms toward Off.
 * Disabled box and border colors switch at once without animation. Because the constructor is
 * internal, the companion colors() is the way to build the class outside the module, with every
 * slot defaulting to an AppTheme color.
 */
package pl.wp.ui_shared.components.desing_system.forms.checkbox

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import pl.wp.ui_shared.theme.AppTheme

/**
 * Set of colors used to display checkbox in its different states.
 */
class AppCheckboxColors internal constructor(
    private val checkedCheckmarkColor: Color,
    private val uncheckedCheckmarkColor: Color,
    private val checkedBoxColor: Color,
    private val uncheckedBoxColor: Color,
    private val disabledCheckedBoxColor: Color,
    private val disabledUncheckedBoxColor: Color,
    private val disabledIndeterminateBoxColor: Color,
    private val checkedBorderColor: Color,
    private val uncheckedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val disabledCheckedBorderColor: Color,
    private val alertColor: Color,
) {
    /**
     * Durations are in milliseconds and follow the target state, so checking completes faster than
     * unchecking.
     */
    private val checkedAnimationDuration = 50
    private val uncheckedAnimationDuration = 100

    /**
     * The checkmark ignores enabled and alert: Off gets the unchecked color, On and Indeterminate
     * share the checked color, and the change always animates.
     */
    @Composable
    fun checkmarkColor(state: ToggleableState): State<Color> {
        val target = if (state == ToggleableState.Off) {
            uncheckedCheckmarkColor
        } else {
            checkedCheckmarkColor
        }
        val animSpec = tween<Color>(durationMillis = animationDuration(state))
        return animateColorAsState(target, animSpec, label = "CheckboxCheckmarkColor")
    }

    /**
     * Enabled boxes treat Indeterminate like On, while disabled boxes give each of the three
     * states its own color.
     */
    @Composable
    internal fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target =
            if (enabled) {
                when (state) {
                    ToggleableState.On, ToggleableState.Indeterminate -> checkedBoxColor
                    ToggleableState.Off -> uncheckedBoxColor
                }
            } else {
                when (state) {
                    ToggleableState.On -> disabledCheckedBoxColor
                    ToggleableState.Indeterminate -> disabledIndeterminateBoxColor
                    ToggleableState.Off -> disabledUncheckedBoxColor
                }
            }
        // Only enabled boxes animate toward the target.
        return if (enabled) {
            val animSpec =
                tween<Color>(durationMillis = animationDuration(state))
            animateColorAsState(target, animSpec, label = "CheckboxBoxColor")
        } else {
            // rememberUpdatedState keeps the State<Color> return type but jumps straight to the
            // target instead of fading.
            rememberUpdatedState(target)
        }
    }

    @Composable
    internal fun borderColor(enabled: Boolean, state: ToggleableState, alert: Boolean): State<Color> {
        val target =
            if (enabled) {
                when (state) {
                    ToggleableState.On, ToggleableState.Indeterminate -> checkedBorderColor
                    // Alert only tints an enabled, unchecked border; On and Indeterminate keep the
                    // checked border even when alert is true, and disabled borders ignore alert.
                    ToggleableState.Off -> if (alert) alertColor else uncheckedBorderColor
                }
            } else {
                when (state) {
                    ToggleableState.On -> disabledCheckedBorderColor
                    // Disabled Indeterminate shares the plain disabled border, unlike the box,
                    // which has a separate indeterminate color.
                    ToggleableState.Off, ToggleableState.Indeterminate -> disabledBorderColor
                }
            }
        return if (enabled) {
            val animSpec = tween<Color>(durationMillis = animationDuration(state))
            animateColorAsState(target, animSpec, label = "CheckboxBorderColor")
        } else {
            rememberUpdatedState(target)
        }
    }

    /**
     * Example: Off gives 100, On or Indeterminate gives 50.
     */
    private fun animationDuration(state: ToggleableState): Int = if (state == ToggleableState.Off) {
        uncheckedAnimationDuration
    } else {
        checkedAnimationDuration
    }

    companion object {
        /**
         * This must run inside composition because the defaults read AppTheme.colors, and any
         * color can be overridden by name.
         */
        @Composable
        fun colors(
            checkedBorderColor: Color = AppTheme.colors.accent,
            checkedBoxColor: Color = AppTheme.colors.accent,
            checkedCheckmarkColor: Color = AppTheme.colors.surface,
            uncheckedCheckmarkColor: Color = AppTheme.colors.surface.copy(alpha = 0f),
            uncheckedBoxColor: Color = AppTheme.colors.surface,
            uncheckedBorderColor: Color = AppTheme.colors.border,
            disabledCheckedBoxColor: Color = AppTheme.colors.disabled,
            disabledUncheckedBoxColor: Color = AppTheme.colors.disabledBackground,
            disabledIndeterminateBoxColor: Color = AppTheme.colors.disabled,
            disabledBorderColor: Color = AppTheme.colors.disabledBorder,
            disabledCheckedBorderColor: Color = AppTheme.colors.disabled,
            alertColor: Color = AppTheme.colors.alert,
        ): AppCheckboxColors = AppCheckboxColors(
            checkedCheckmarkColor = checkedCheckmarkColor,
            uncheckedCheckmarkColor = uncheckedCheckmarkColor,
            checkedBoxColor = checkedBoxColor,
            uncheckedBoxColor = uncheckedBoxColor,
            disabledCheckedBoxColor = disabledCheckedBoxColor,
            disabledUncheckedBoxColor = disabledUncheckedBoxColor,
            disabledIndeterminateBoxColor = disabledIndeterminateBoxColor,
            checkedBorderColor = checkedBorderColor,
            uncheckedBorderColor = uncheckedBorderColor,
            disabledBorderColor = disabledBorderColor,
            disabledCheckedBorderColor = disabledCheckedBorderColor,
            alertColor = alertColor,
        )
    }
}
