/*
 * Defines the app's typeface family and exposes the app typography through a composition local.
 */
package pl.wp.ui_shared.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import pl.wp.ui_shared.R

/**
 * Compose picks the file whose weight and style match the text style; four weights are registered,
 * each in a normal and an italic style.
 */
val appFontFamily = FontFamily(
    Font(R.font.regular, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.medium, FontWeight.Medium, FontStyle.Normal),
    Font(R.font.medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.semibold, FontWeight.SemiBold, FontStyle.Normal),
    Font(R.font.semibold_italic, FontWeight.SemiBold, FontStyle.Italic),
    Font(R.font.bold, FontWeight.Bold, FontStyle.Normal),
    Font(R.font.bold_italic, FontWeight.Bold, FontStyle.Italic),
)

/**
 * When nothing provides a value, the default typography is built on first read.
 */
internal val LocalTypography = staticCompositionLocalOf { createAppTypography() }

internal fun createAppTypography(): AppTypography = AppTypography()
