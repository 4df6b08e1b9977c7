/*
 * Holds the color set for a design-system text input and picks each element's color from the
 * input's enabled, error and focus flags. The companion factory fills any color not passed in from
 * the theme's palette. Every selector returns its choice wrapped in rememberUpdatedState, so it
 * must be called during composition. A caller reads the returned State's value when drawing.
 */
package pl.wp.ui_shared.components.desing_system.forms.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import pl.wp.ui_shared.theme.AppTheme

/**
 * Only cursorColor is public and used as a plain Color, with no state-based choice. Every other
 * color is private and reachable only through the selector functions below.
 */
class AppInputColors(
    private val labelColor: Color,
    private val disabledLabelColor: Color,
    val cursorColor: Color,
    private val hintColor: Color,
    private val disabledHintColor: Color,
    private val inputTextColor: Color,
    private val disabledInputTextColor: Color,
    private val captionColor: Color,
    private val disabledCaptionColor: Color,
    private val alertCaptionColor: Color,
    private val borderColor: Color,
    private val focusedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val alertBorderColor: Color,
    private val backgroundColor: Color,
    private val disabledBackgroundColor: Color
) {

    /**
     * rememberUpdatedState keeps one State object per call site across recompositions and sets its
     * value to the newest argument each time. A later change of isEnabled updates the same State
     * instead of creating a new one.
     */
    @Composable
    fun backgroundColor(isEnabled: Boolean): State<Color> = rememberUpdatedState(
        if (isEnabled) backgroundColor else disabledBackgroundColor
    )

    @Composable
    fun labelColor(isEnabled: Boolean): State<Color> = rememberUpdatedState(
        if (isEnabled) labelColor else disabledLabelColor
    )

    @Composable
    fun hintColor(isEnabled: Boolean): State<Color> = rememberUpdatedState(
        if (isEnabled) hintColor else disabledHintColor
    )

    @Composable
    fun inputColor(isEnabled: Boolean): State<Color> = rememberUpdatedState(
        if (isEnabled) inputTextColor else disabledInputTextColor
    )

    /**
     * Disabled is checked before error, so a disabled input never shows the alert caption. For
     * example, isEnabled=false with isError=true gives disabledCaptionColor.
     */
    @Composable
    fun captionColor(isEnabled: Boolean, isError: Boolean): State<Color> = rememberUpdatedState(
        if (isEnabled.not()) disabledCaptionColor
        else if (isError) alertCaptionColor
        else captionColor
    )

    /**
     * The checks run in the order disabled, error, focused, default. For example, an enabled input
     * that is both in error and focused gets alertBorderColor, because error outranks focus. A
     * disabled input ignores both error and focus.
     */
    @Composable
    fun borderColor(isEnabled: Boolean, isError: Boolean, isFocused: Boolean): State<Color> = rememberUpdatedState(
        if (isEnabled.not()) disabledBorderColor
        else if (isError) alertBorderColor
        else if (isFocused) focusedBorderColor
        else borderColor
    )

    companion object {
        // Marked @Composable because the default parameter values read AppTheme.colors. Each call
        // builds a new AppInputColors without remember, so callers that need a stable instance
        // must hold it themselves.
        @Composable
        fun colors(
            labelColor: Color = AppTheme.colors.primaryContent,
            disabledLabelColor: Color = AppTheme.colors.secondaryContent,
            cursorColor: Color = AppTheme.colors.accent,
            inputTextColor: Color = AppTheme.colors.primaryContent,
            hintColor: Color = AppTheme.colors.placeholder,
            disabledHintColor: Color = AppTheme.colors.secondaryContent,
            disabledInputTextColor: Color = AppTheme.colors.secondaryContent,
            captionColor: Color = AppTheme.colors.secondaryContent,
            disabledCaptionColor: Color = AppTheme.colors.secondaryContent,
            alertCaptionColor: Color = AppTheme.colors.alert,
            borderColor: Color = AppTheme.colors.border,
            focusedBorderColor: Color = AppTheme.colors.primaryContent,
            disabledBorderColor: Color = AppTheme.colors.border,
            alertBorderColor: Color = AppTheme.colors.alert,
            backgroundColor: Color = AppTheme.colors.surface,
            disabledBackgroundColor: Color = AppTheme.colors.disabledSurface
        ): AppInputColors = AppInputColors(
            labelColor = labelColor,
            disabledLabelColor = disabledLabelColor,
            cursorColor = cursorColor,
            hintColor = hintColor,
            disabledHintColor = disabledHintColor,
            inputTextColor = inputTextColor,
            disabledInputTextColor = disabledInputTextColor,
            captionColor = captionColor,
            disabledCaptionColor = disabledCaptionColor,
            alertCaptionColor = alertCaptionColor,
            borderColor = borderColor,
            focusedBorderColor = focusedBorderColor,
            disabledBorderColor = disabledBorderColor,
            alertBorderColor = alertBorderColor,
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor
        )
    }
}
