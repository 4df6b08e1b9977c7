/*
 * Holds the four colors a card uses in one state.
 */
package pl.wp.ui_shared.theme

import androidx.compose.ui.graphics.Color

data class AppCardColors(
    val contentColor: Color,
    val backgroundColor: Color,
    val borderColor: Color,
    val iconColor: Color
)
