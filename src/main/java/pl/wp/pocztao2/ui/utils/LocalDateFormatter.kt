/*
 * Supplies a DateFormatter to composition; reading LocalDateFormatter with no provided value
 * throws.
 */
@file:JvmName("DateFormatterKt")

package pl.wp.pocztao2.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale

val LocalDateFormatter = staticCompositionLocalOf<DateFormatter> {
    error("CompositionLocal LocalDateFormatter not present")
}

@Composable
fun rememberDateFormatter(locale: Locale): DateFormatter {
    // No key, so a later locale change still returns the first formatter.
    return remember {
        DateFormatter(locale)
    }
}
