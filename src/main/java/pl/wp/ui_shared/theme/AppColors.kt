package pl.wp.ui_shared.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's palette, in the order createAppColors builds it: the fixed light primaries, the
 * blue/red/green scales, the chosen primaries, the grays, the fixed dark primaries, the orange and
 * purple scales, the overlay, the top navigation and an untouched white. The named roles below
 * (text, surface, border, ...) are the palette entries that the components read.
 */
@Immutable
class AppColors(
    val primary0LightTheme: Color,
    val primary10LightTheme: Color,
    val primary20LightTheme: Color,
    val primary50LightTheme: Color,
    val primary100LightTheme: Color,
    val blue0: Color,
    val blue10: Color,
    val blue50: Color,
    val blue100: Color,
    val red0: Color,
    val red10: Color,
    val red50: Color,
    val red100: Color,
    val green0: Color,
    val green10: Color,
    val green20: Color,
    val green50: Color,
    val green100: Color,
    val primary0: Color,
    val primary10: Color,
    val primary20: Color,
    val primary50: Color,
    val primary100: Color,
    val primary150: Color,
    val gray0: Color,
    val gray10: Color,
    val gray20: Color,
    val gray30: Color,
    val gray40: Color,
    val gray50: Color,
    val gray60: Color,
    val gray70: Color,
    val gray80: Color,
    val gray90: Color,
    val gray95: Color,
    val gray100: Color,
    val gray110: Color,
    val gray120: Color,
    val black: Color,
    val white: Color,
    val primary0DarkTheme: Color,
    val primary10DarkTheme: Color,
    val primary20DarkTheme: Color,
    val primary50DarkTheme: Color,
    val primary100DarkTheme: Color,
    val primary150DarkTheme: Color,
    val orange0: Color,
    val orange10: Color,
    val orange20: Color,
    val orange50: Color,
    val orange100: Color,
    val orange150: Color,
    val purple0: Color,
    val purple10: Color,
    val purple20: Color,
    val purple50: Color,
    val purple100: Color,
    val purple150: Color,
    val overlay: Color,
    val topNavigation: Color,
    val pureWhite: Color,
) {
    val primary get() = primary50
    val secondary get() = primary100
    val accent get() = primary50
    val background get() = white
    val backgroundColor get() = white
    val surface get() = white
    val onSurface get() = gray100
    val inverseSurface get() = gray100
    val onInverseSurface get() = white
    val container get() = gray0
    val text get() = gray100
    val textColor get() = gray100
    val textPrimary get() = gray100
    val textSecondary get() = gray70
    val titleColor get() = gray100
    val subtitle get() = gray70
    val subtitleColor get() = gray70
    val selectedSubtitle get() = primary50
    val unselectedSubtitle get() = gray70
    val unselected get() = gray60
    val content get() = gray100
    val contentColor get() = gray100
    val contentPrimary get() = gray100
    val contentSecondary get() = gray70
    val primaryContent get() = gray100
    val secondaryContent get() = gray70
    val contentHint get() = gray50
    val placeholder get() = gray50
    val folderContent get() = gray100
    val icon get() = gray100
    val border get() = gray30
    val borderColor get() = gray30
    val neutral get() = gray40
    val disabled get() = gray40
    val disabledColor get() = gray40
    val disabledBorder get() = gray30
    val disabledBackground get() = gray10
    val disabledSurface get() = gray10
    val dragIndicator get() = gray30
    val shadow get() = black
    val rippleColor get() = primary20
    val expandedTextFieldBackgroundColor get() = gray0
    val alert get() = red50
    val alertColor get() = red50
    val alertIconColor get() = red50
    val alertBackgroundColor get() = red0
    val onError get() = red100
    val errorIcon get() = red50
    val errorBackground get() = red0
    val warningIcon get() = orange50
    val warningIconColor get() = orange50
    val warningBackground get() = orange0
    val warningBackgroundColor get() = orange0
    val infoIconColor get() = blue50
    val infoBackgroundColor get() = blue0
    val successIconColor get() = green50
    val successBackgroundColor get() = green0
    val selectionHandle get() = primary50
    val selectionBackground get() = primary20
    val outline get() = gray20
    val bottomSheetBackground get() = white
    val backgroundPrimary get() = white
    val backgroundSelected get() = primary0
    val selectedBackground get() = primary0
    val listingBackground get() = white
    val cardBackground get() = white
    val illustrationBackground get() = white
    val skeletonBackground get() = gray10
    val chipBackground get() = gray0
    val chipBorder get() = gray30
    val highlightBackground get() = primary0
    val highlightBorder get() = primary50
    val iconPrimary get() = gray100
    val iconTintDocument get() = blue50
    val iconTintMedia get() = green50
    val iconTintPresentation get() = orange50
    val iconTintImage get() = purple50
    val textDraft get() = red50
    val label get() = gray70
    val adLabel get() = gray70
    val error get() = red50
    val errorColor get() = red50
    val warningText get() = orange150

    /**
     * Palette sources: fixed brand primaries, the colour scales and the top navigation colours.
     */
    object Additional {
        val primary0LightTheme = Color(0xFFEAF1FF)
        val primary10LightTheme = Color(0xFFD0E0FF)
        val primary20LightTheme = Color(0xFFA6C4FF)
        val primary50LightTheme = Color(0xFF1F5FD6)
        val primary100LightTheme = Color(0xFF7FA6EA)
        val primary150LightTheme = Color(0xFF123C8A)
        val primary0DarkTheme = Color(0xFFFFECEC)
        val primary10DarkTheme = Color(0xFFFFD3D3)
        val primary20DarkTheme = Color(0xFFFFA8A8)
        val primary50DarkTheme = Color(0xFFD6202B)
        val primary100DarkTheme = Color(0xFFEA8088)
        val primary150DarkTheme = Color(0xFF8A1219)
        val topNavigationLightTheme = Color(0xFFFFFFFF)
        val topNavigationDarkTheme = Color(0xFF1E1E1E)
        val secondaryTopNavigationLightTheme = Color(0xFFF5F5F5)
        val secondaryTopNavigationDarkTheme = Color(0xFF2A2A2A)
        val blue0 = Color(0xFFEAF4FF)
        val blue10 = Color(0xFFCDE5FF)
        val blue50 = Color(0xFF1A7FE0)
        val blue100 = Color(0xFF0D4A87)
        val red0 = Color(0xFFFFEDED)
        val red10 = Color(0xFFFFD1D1)
        val red50 = Color(0xFFD92B2B)
        val red100 = Color(0xFF8C1414)
        val green0 = Color(0xFFEAF8EE)
        val green10 = Color(0xFFCCEED6)
        val green20 = Color(0xFF9EDCB0)
        val green50 = Color(0xFF1E9E4A)
        val green100 = Color(0xFF0E5C29)
        val orange0 = Color(0xFFFFF4E5)
        val orange10 = Color(0xFFFFE3BF)
        val orange20 = Color(0xFFFFCC8A)
        val orange50 = Color(0xFFF08A00)
        val orange100 = Color(0xFFA35E00)
        val orange150 = Color(0xFF5C3500)
        val purple0 = Color(0xFFF4EEFF)
        val purple10 = Color(0xFFE2D4FF)
        val purple20 = Color(0xFFC7ADFF)
        val purple50 = Color(0xFF7A3FE0)
        val purple100 = Color(0xFF4E1FA3)
        val purple150 = Color(0xFF2B0F5C)

        /** Colours keep their hue in both themes; the dark theme tones them down a little. */
        fun themed(color: Color, isLight: Boolean): Color =
            if (isLight) color else color.copy(alpha = color.alpha * 0.9f)
    }

    /** The grays from lightest (gray0) to darkest (gray120), with black, white and the overlay. */
    object ShadesOfGray {
        val gray0 = Color(0xFFF7F7F8)
        val gray10 = Color(0xFFEEEEF0)
        val gray20 = Color(0xFFE0E0E3)
        val gray30 = Color(0xFFCFCFD4)
        val gray40 = Color(0xFFB5B5BC)
        val gray50 = Color(0xFF9A9AA2)
        val gray60 = Color(0xFF7E7E87)
        val gray70 = Color(0xFF64646C)
        val gray80 = Color(0xFF4B4B52)
        val gray90 = Color(0xFF38383E)
        val gray95 = Color(0xFF2E2E33)
        val gray100 = Color(0xFF222226)
        val gray110 = Color(0xFF18181B)
        val gray120 = Color(0xFF0F0F11)
        val black = Color(0xFF000000)
        val white = Color(0xFFFFFFFF)
        val overlay = Color(0x99000000)

        /** The dark theme turns the gray scale over, so light backgrounds become dark ones. */
        fun themed(color: Color, isLight: Boolean): Color =
            if (isLight) color else Color(1f - color.red, 1f - color.green, 1f - color.blue, color.alpha)
    }
}
