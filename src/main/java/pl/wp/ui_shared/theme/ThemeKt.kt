/*
 * Installs the app theme for a composable subtree. It picks colors from the dark-mode flag and
 * wraps content in a default MaterialTheme. It then provides colors, typography, shapes and
 * selection colors through the composition locals that AppTheme's getters read.
 */
package pl.wp.ui_shared.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * darkTheme matters only through the default colors, so passing colors leaves it unused. With the
 * system in dark mode, the default becomes lightAppColors(false).
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: AppColors = lightAppColors(!darkTheme),
    content: @Composable () -> Unit,
) {
    MaterialTheme {
        // The text selection handle and highlight follow the chosen colors, so they switch along
        // with the theme.
        ProvideComposition(
            colors = colors,
            AppTypography(),
            AppShapes(),
            content = content,
            textSelectionColors =
                TextSelectionColors(
                    handleColor = colors.selectionHandle,
                    backgroundColor = colors.selectionBackground,
                ),
        )
    }
}

@Composable
private fun ProvideComposition(
    colors: AppColors,
    typography: AppTypography,
    shapes: AppShapes,
    textSelectionColors: TextSelectionColors,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalTypography provides typography,
        LocalAppShapes provides shapes,
        LocalTextSelectionColors provides textSelectionColors,
        content = content,
    )
}
