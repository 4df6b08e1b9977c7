/*
 * Exposes a PriceFormatter to composables. Reading LocalPriceFormatter with no provider throws.
 * rememberPriceFormatter has no key, so it keeps the formatter for the first locale even if a
 * later call passes another.
 */
package pl.wp.pocztao2.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale

val LocalPriceFormatter =
    staticCompositionLocalOf<PriceFormatter> { error("CompositionLocal LocalPriceFormatter not present") }

@Composable
fun rememberPriceFormatter(locale: Locale): PriceFormatter {
    return remember {
        PriceFormatter(locale)
    }
}
