/*
 * Supplies a HeightMeasure through composition that turns a text style into the height in dp of a
 * fixed sample of ASCII characters; reading LocalHeightMeasure with no provider throws an error.
 */
package pl.wp.ui_shared.commons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer

val LocalHeightMeasure = staticCompositionLocalOf<HeightMeasure> {
    error("CompositionLocal HeightMeasure not present")
}

@Composable
fun rememberHeightMeasure(): HeightMeasure {
    // All printable ASCII characters, so the measured height covers every ascender and descender
    val measuredText = remember {
        (32..127).map { Char(it) }.joinToString("")
    }

    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    // Rebuilt only when the measurer or the density changes, so the conversion to dp always uses
    // the current density.
    return remember(textMeasurer, density) {
        HeightMeasure { style ->
            with(density) {
                textMeasurer.measure(measuredText, style).size.height.toDp()
            }
        }
    }
}
