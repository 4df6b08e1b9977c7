/*
 * Composition local for the DateTextGenerator; reading it with no provided value throws.
 */
package pl.wp.pocztao2.ui.utils

import androidx.compose.runtime.staticCompositionLocalOf
import pl.wp.pocztao2.utils.date.DateTextGenerator

val LocalDateTextGenerator = staticCompositionLocalOf<DateTextGenerator> {
    error("CompositionLocal LocalDateTextGenerator not present")
}
