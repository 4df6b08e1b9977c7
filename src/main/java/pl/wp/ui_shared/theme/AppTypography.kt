package pl.wp.ui_shared.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Line height is 1.5 times the font size except at 14sp, which gets 20sp rather than 21sp (24→36,
 * 20→30, 16→24, 12→18). Every style shares appFontFamily; only weight and size differ.
 */
data class AppTypography(
    val h1: TextStyle =
        TextStyle(
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            lineHeight = 36.sp,
        ),
    val h2: TextStyle =
        TextStyle(
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            lineHeight = 30.sp,
        ),
    val h3Bold: TextStyle =
        TextStyle(
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 24.sp,
        ),
    val h3Regular: TextStyle =
        TextStyle(
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.sp,
        ),
    val bodyBoldMedium: TextStyle =
        TextStyle(
            fontFamily = appFontFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        ),
    val bodyBoldSmall: TextStyle =
        TextStyle(
            fontFamily = appFontFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        ),
    val bodyRegularMedium: TextStyle =
        TextStyle(
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        ),
    val bodyRegularSmall: TextStyle =
        TextStyle(
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        ),
) {
    // The names the components read, each one of the styles above.
    val h5 get() = h2
    val h6 get() = h3Bold
    val title get() = h3Bold
    val titleStyle get() = h3Bold
    val subtitleStyle get() = bodyRegularMedium
    val body get() = bodyRegularMedium
    val body1 get() = bodyRegularMedium
    val body2 get() = bodyRegularSmall
    val bodyLarge get() = h3Regular
    val bodyMedium get() = bodyRegularMedium
    val bodySmall get() = bodyRegularSmall
    val bodyStyle get() = bodyRegularMedium
    val regularBody get() = bodyRegularMedium
    val regularBodySmall get() = bodyRegularSmall
    val semiBoldBodySmall get() = bodyBoldSmall
    val text get() = bodyBoldMedium
    val label get() = bodyBoldSmall
    val badgeStyle get() = bodyBoldSmall
    val button get() = bodyBoldMedium
    val folderName get() = bodyRegularMedium
    val titleBold get() = h3Bold
    val titleMedium get() = bodyBoldMedium
    val subtitle get() = h3Bold
    val bodyBold get() = bodyBoldMedium
    val caption get() = bodyRegularSmall
    val labelMedium get() = bodyBoldSmall
    val chipLabel get() = bodyRegularSmall
    val counterLabel get() = bodyBoldSmall
    val adLabel get() = bodyRegularSmall
}
