/*
 * Abstracts the current time in milliseconds, supplied to composition through LocalUIClock, which
 * throws an error if absent.
 */
package pl.wp.ui_shared.commons

import androidx.compose.runtime.staticCompositionLocalOf

interface UIClock {
    fun currentMillis(): Long
}

val LocalUIClock = staticCompositionLocalOf<UIClock> {
    error("Composition LocalClock not present")
}
