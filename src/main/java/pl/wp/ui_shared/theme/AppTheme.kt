/*
 * Reads the current colors, shapes and typography from composition locals; the getters are
 * composable, so they work only during composition.
 */
package pl.wp.ui_shared.theme

import androidx.compose.runtime.Composable

object AppTheme {
    val colors: AppColors
        @Composable
        get() = LocalAppColors.current
    val shapes: AppShapes
        @Composable
        get() = LocalAppShapes.current
    val typography: AppTypography
        @Composable
        get() = LocalTypography.current
}
