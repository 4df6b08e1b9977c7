/*
 * Holds the colors of a select field and picks one for each part from its enabled, error and
 * selected flags. Each picker is a composable that wraps the chosen color in rememberUpdatedState,
 * so it must be called from composition, and its State gives the latest choice after each
 * recomposition. The companion's colors function builds an instance whose defaults come from the
 * current AppTheme palette, and any single color can be overridden.
 */
package pl.wp.ui_shared.components.desing_system.forms.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import pl.wp.ui_shared.theme.AppTheme

/**
 * Keeps each enabled color next to its disabled or alert counterpart. The fields stay private, so
 * callers only see colors that have been resolved through the pickers below.
 */
class AppSelectColors(
    private val labelColor: Color,
    private val disabledLabelColor: Color,
    private val hintColor: Color,
    private val disabledHintColor: Color,
    private val textColor: Color,
    private val disabledTextColor: Color,
    private val captionColor: Color,
    private val disabledCaptionColor: Color,
    private val alertCaptionColor: Color,
    private val borderColor: Color,
    private val selectedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val alertBorderColor: Color,
    private val backgroundColor: Color,
    private val disabledBackgroundColor: Color,
) {

    /**
     * The label color depends only on enabled, because there is no error or selected variant for
     * the label.
     */
    @Composable
    fun labelColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) labelColor else disabledLabelColor)

    @Composable
    fun textColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) textColor else disabledTextColor)

    @Composable
    fun hintColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) hintColor else disabledHintColor)

    /**
     * Disabled takes priority over error. With enabled=false and error=true the result is still
     * disabledCaptionColor, and alertCaptionColor is used only when enabled and error are both
     * true.
     */
    @Composable
    fun captionColor(enabled: Boolean, error: Boolean): State<Color> =
        rememberUpdatedState(
            if (enabled) {
                if (error) {
                    alertCaptionColor
                } else {
                    captionColor
                }
            } else {
                disabledCaptionColor
            }
        )

    /**
     * The order of priority is disabled, then error, then selected. With enabled=true, error=true
     * and selected=true the result is alertBorderColor, and selectedBorderColor appears only for
     * an enabled field with no error.
     */
    @Composable
    fun borderColor(enabled: Boolean, error: Boolean, selected: Boolean): State<Color> =
        rememberUpdatedState(
            if (enabled) {
                if (error) {
                    alertBorderColor
                } else {
                    if (selected) {
                        selectedBorderColor
                    } else {
                        borderColor
                    }
                }
            } else {
                disabledBorderColor
            }
        )

    @Composable
    fun backgroundColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)

    companion object {
        // This function is composable because its defaults read AppTheme.colors. With the
        // defaults, borderColor and disabledBorderColor are both the theme border color, so
        // disabling the field leaves the border unchanged unless one of them is overridden.
        // Arguments are passed by name because the parameter order here differs from the
        // constructor's.
        @Composable
        fun colors(
            labelColor: Color = AppTheme.colors.contentPrimary,
            disabledLabelColor: Color = AppTheme.colors.contentSecondary,
            textColor: Color = AppTheme.colors.contentPrimary,
            hintColor: Color = AppTheme.colors.contentHint,
            disabledHintColor: Color = AppTheme.colors.contentSecondary,
            disabledTextColor: Color = AppTheme.colors.contentSecondary,
            captionColor: Color = AppTheme.colors.contentSecondary,
            disabledCaptionColor: Color = AppTheme.colors.contentSecondary,
            alertCaptionColor: Color = AppTheme.colors.alert,
            borderColor: Color = AppTheme.colors.border,
            selectedBorderColor: Color = AppTheme.colors.contentPrimary,
            disabledBorderColor: Color = AppTheme.colors.border,
            alertBorderColor: Color = AppTheme.colors.alert,
            backgroundColor: Color = AppTheme.colors.background,
            disabledBackgroundColor: Color = AppTheme.colors.disabledBackground,
        ): AppSelectColors = AppSelectColors(
            labelColor = labelColor,
            disabledLabelColor = disabledLabelColor,
            hintColor = hintColor,
            disabledHintColor = disabledHintColor,
            textColor = textColor,
            disabledTextColor = disabledTextColor,
            captionColor = captionColor,
            disabledCaptionColor = disabledCaptionColor,
            alertCaptionColor = alertCaptionColor,
            borderColor = borderColor,
            selectedBorderColor = selectedBorderColor,
            disabledBorderColor = disabledBorderColor,
            alertBorderColor = alertBorderColor,
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor,
        )
    }
}
