package pl.wp.ui_shared.commons

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** Gives the height that one line of text takes in a style. */
fun interface HeightMeasure {
    operator fun invoke(style: TextStyle): Dp
}
