/*
 * Holds the four colors a button uses in one state.
 */
package pl.wp.ui_shared.theme

import androidx.compose.ui.graphics.Color

data class AppButtonColors(
    val contentColor: Color,
    val backgroundColor: Color,
    val borderColor: Color,
    val iconColor: Color
)
