/*
 * Supplies the DateTimeFormatter to composables; reading it with no provider above throws
 * IllegalStateException.
 */
package pl.wp.ui_shared.commons

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalDateTimeFormatter: ProvidableCompositionLocal<DateTimeFormatter> = compositionLocalOf {
    noDateTimeFormatter()
}

private fun noDateTimeFormatter(): DateTimeFormatter = error("CompositionLocal LocalDateTimeFormatter not present")
