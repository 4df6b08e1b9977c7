/*
 * Holds the flat color set illustrations draw with, filled by the AppColors illustration builders.
 */
package pl.wp.ui_shared.theme

import androidx.compose.ui.graphics.Color

object AppIllustration {
    /**
     * primaryText, white and transparent have defaults; the builders set the first two and leave
     * transparent as Color.Transparent.
     */
    data class Colors(
        val primary0: Color,
        val primary10: Color,
        val primary20: Color,
        val primary50: Color,
        val primaryText: Color = Color.Black,
        val white: Color = Color.White,
        val transparent: Color = Color.Transparent,
        val black: Color,
        val gray0: Color,
        val gray10: Color,
        val gray20: Color,
        val gray30: Color,
        val gray40: Color,
        val gray50: Color,
        val gray60: Color,
        val gray80: Color,
        val gray100: Color,
        val red0: Color,
        val red50: Color,
        val blue50: Color,
        val green50: Color
    )
}
