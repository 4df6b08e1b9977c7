/*
 * Builds the app palette from the constants in AppColors.Additional and AppColors.ShadesOfGray,
 * and derives component colors from a finished palette. lightAppColors and darkAppColors each pick
 * a primary group and a top navigation color from isLight, then pass them to createAppColors.
 * createAppColors runs most entries through themed with that same isLight and assembles one
 * AppColors. LocalAppColors carries the palette through composition and throws if it is read with
 * nothing provided. The AppColors extensions turn the palette into per-state button and card
 * colors and into the flat color set illustrations take.
 */
package pl.wp.ui_shared.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Filled button: in the enabled and disabled states the border equals the background, so no
 * separate outline shows. Disabled swaps primary50 for primary100, and clicked drops to grays with
 * a gray70 icon, the same clicked set as secondaryButtonColors.
 */
@Composable
fun AppColors.primaryButtonColors(): StatefulAppButtonColors = StatefulAppButtonColors(
    enabled = AppButtonColors(
        contentColor = white,
        backgroundColor = primary50,
        borderColor = primary50,
        iconColor = white
    ),
    disabled = AppButtonColors(
        contentColor = white,
        backgroundColor = primary100,
        borderColor = primary100,
        iconColor = white
    ),
    clicked = AppButtonColors(
        contentColor = gray80,
        backgroundColor = gray10,
        borderColor = gray10,
        iconColor = gray70
    )
)

/**
 * Outlined button: a white fill with a gray80 border when enabled, and a primary0 fill with
 * primary100 border, text and icon when disabled, so here the outline stays visible.
 */
@Composable
fun AppColors.secondaryButtonColors(): StatefulAppButtonColors = StatefulAppButtonColors(
    enabled = AppButtonColors(
        contentColor = gray100,
        backgroundColor = white,
        borderColor = gray80,
        iconColor = primary50
    ),
    disabled = AppButtonColors(
        contentColor = primary100,
        backgroundColor = primary0,
        borderColor = primary100,
        iconColor = primary100
    ),
    clicked = AppButtonColors(
        contentColor = gray80,
        backgroundColor = gray10,
        borderColor = gray10,
        iconColor = gray70
    )
)

/**
 * Borderless button: the enabled and clicked states copy primary0 and primary100 with alpha 0,
 * keeping the hue but making fill and border fully transparent. Between those two states only text
 * and icon change, from gray100 with a primary50 icon to gray80 for both. Only the disabled state
 * draws a fill and border, matching the secondary disabled set.
 */
@Composable
fun AppColors.tertiaryButtonColors(): StatefulAppButtonColors = StatefulAppButtonColors(
    enabled = AppButtonColors(
        contentColor = gray100,
        backgroundColor = primary0.copy(
            alpha = 0f
        ),
        borderColor = primary100.copy(
            alpha = 0f
        ),
        iconColor = primary50
    ),
    disabled = AppButtonColors(
        contentColor = primary100,
        backgroundColor = primary0,
        borderColor = primary100,
        iconColor = primary100
    ),
    clicked = AppButtonColors(
        contentColor = gray80,
        backgroundColor = primary0.copy(
            alpha = 0f
        ),
        borderColor = primary100.copy(
            alpha = 0f
        ),
        iconColor = gray80
    )
)

/**
 * In the enabled and clicked states the border equals the fill (white, then primary0), so only the
 * selected state shows a primary100 outline.
 */
@Composable
fun AppColors.cardColors(): StatefulAppCardColors {
    val main = AppCardColors(
        backgroundColor = white,
        contentColor = gray100,
        borderColor = white,
        iconColor = primary50
    )
    return StatefulAppCardColors(
        enabled = main,
        selected = AppCardColors(
            backgroundColor = primary0,
            contentColor = primary100,
            borderColor = primary100,
            iconColor = primary50
        ),
        clicked = AppCardColors(
            backgroundColor = primary0,
            contentColor = gray100,
            borderColor = primary0,
            iconColor = primary50
        )
    )
}

/**
 * Always uses the fixed LightTheme primary constants, whatever primaries the receiver holds. white
 * comes from the receiver and the other colors from AppTheme.colors, and transparent keeps its
 * Color.Transparent default.
 */
@Composable
fun AppColors.errorIllustrationColors() = AppIllustration.Colors(
    primary0 = AppColors.Additional.primary0LightTheme,
    primary10 = AppColors.Additional.primary10LightTheme,
    primary20 = AppColors.Additional.primary20LightTheme,
    primary50 = AppColors.Additional.primary50LightTheme,
    primaryText = AppTheme.colors.gray100,
    white = white,
    black = AppTheme.colors.black,
    gray0 = AppTheme.colors.gray0,
    gray10 = AppTheme.colors.gray10,
    gray20 = AppTheme.colors.gray20,
    gray30 = AppTheme.colors.gray30,
    gray40 = AppTheme.colors.gray40,
    gray50 = AppTheme.colors.gray50,
    gray60 = AppTheme.colors.gray60,
    gray80 = AppTheme.colors.gray80,
    gray100 = AppTheme.colors.gray100,
    red0 = AppTheme.colors.red0,
    red50 = AppTheme.colors.red50,
    blue50 = AppTheme.colors.blue50,
    green50 = AppTheme.colors.green50
)

/**
 * The white and primary50 parameters shadow the receiver's properties of those names, so white
 * defaults to Color.White rather than the palette's white. A caller can pass a different primary50
 * to retint just that entry, while primary0, primary10 and primary20 still come from
 * AppTheme.colors.
 */
@Composable
fun AppColors.illustrationColors(
    white: Color = Color.White,
    primary50: Color = AppTheme.colors.primary50
) = AppIllustration.Colors(
    primary50 = primary50,
    primary0 = AppTheme.colors.primary0,
    primary10 = AppTheme.colors.primary10,
    primary20 = AppTheme.colors.primary20,
    primaryText = AppTheme.colors.gray100,
    white = white,
    black = AppTheme.colors.black,
    gray0 = AppTheme.colors.gray0,
    gray10 = AppTheme.colors.gray10,
    gray20 = AppTheme.colors.gray20,
    gray30 = AppTheme.colors.gray30,
    gray40 = AppTheme.colors.gray40,
    gray50 = AppTheme.colors.gray50,
    gray60 = AppTheme.colors.gray60,
    gray80 = AppTheme.colors.gray80,
    gray100 = AppTheme.colors.gray100,
    red0 = AppTheme.colors.red0,
    red50 = AppTheme.colors.red50,
    blue50 = AppTheme.colors.blue50,
    green50 = AppTheme.colors.green50
)

/**
 * error() throws IllegalStateException, so this never returns.
 */
internal fun defaultAppColors(): AppColors =
    error("CompositionLocal AppColors not present")

/**
 * compositionLocalOf runs this default only when current is read with no provider above it, so
 * reading the palette there throws instead of falling back to some colors.
 */
internal val LocalAppColors: ProvidableCompositionLocal<AppColors> =
    compositionLocalOf { defaultAppColors() }

/**
 * Starts from the LightTheme primary constants; isLight is forwarded for theming and also picks
 * the top navigation color. For example, lightAppColors(false) keeps the LightTheme primaries but
 * gets topNavigationDarkTheme.
 */
internal fun lightAppColors(isLight: Boolean): AppColors {
    return createAppColors(
        isLight = isLight,
        primary0 = AppColors.Additional.primary0LightTheme,
        primary10 = AppColors.Additional.primary10LightTheme,
        primary20 = AppColors.Additional.primary20LightTheme,
        primary50 = AppColors.Additional.primary50LightTheme,
        primary100 = AppColors.Additional.primary100LightTheme,
        primary150 = AppColors.Additional.primary150LightTheme,
        topNavigation = if (isLight) {
            AppColors.Additional.topNavigationLightTheme
        } else {
            AppColors.Additional.topNavigationDarkTheme
        }
    )
}

/**
 * Same as lightAppColors with the DarkTheme primaries and the secondary top navigation pair. For
 * example, darkAppColors(true) yields the DarkTheme primaries themed with isLight = true plus
 * secondaryTopNavigationLightTheme.
 */
internal fun darkAppColors(isLight: Boolean): AppColors {
    return createAppColors(
        isLight = isLight,
        primary0 = AppColors.Additional.primary0DarkTheme,
        primary10 = AppColors.Additional.primary10DarkTheme,
        primary20 = AppColors.Additional.primary20DarkTheme,
        primary50 = AppColors.Additional.primary50DarkTheme,
        primary100 = AppColors.Additional.primary100DarkTheme,
        primary150 = AppColors.Additional.primary150DarkTheme,
        topNavigation = if (isLight) {
            AppColors.Additional.secondaryTopNavigationLightTheme
        } else {
            AppColors.Additional.secondaryTopNavigationDarkTheme
        }
    )
}

/**
 * Arguments reach the AppColors constructor by position only, so their order must match its
 * parameter order; moving one entry shifts every later value into the wrong slot. Besides the
 * chosen primaries, it always passes the fixed LightTheme and DarkTheme primary groups, so every
 * result holds both groups whichever builder made it.
 */
private fun createAppColors(
    isLight: Boolean,
    primary0: Color,
    primary10: Color,
    primary20: Color,
    primary50: Color,
    primary100: Color,
    primary150: Color,
    topNavigation: Color
): AppColors {
    val additional = AppColors.Additional
    val shades = AppColors.ShadesOfGray
    // topNavigation is passed without themed; the caller has already chosen its light or dark
    // variant from isLight.
    return AppColors(
        additional.themed(additional.primary0LightTheme, isLight),
        additional.themed(additional.primary10LightTheme, isLight),
        additional.themed(additional.primary20LightTheme, isLight),
        additional.themed(additional.primary50LightTheme, isLight),
        additional.themed(additional.primary100LightTheme, isLight),
        additional.themed(additional.blue0, isLight),
        additional.themed(additional.blue10, isLight),
        additional.themed(additional.blue50, isLight),
        additional.themed(additional.blue100, isLight),
        additional.themed(additional.red0, isLight),
        additional.themed(additional.red10, isLight),
        additional.themed(additional.red50, isLight),
        additional.themed(additional.red100, isLight),
        additional.themed(additional.green0, isLight),
        additional.themed(additional.green10, isLight),
        additional.themed(additional.green20, isLight),
        additional.themed(additional.green50, isLight),
        additional.themed(additional.green100, isLight),
        additional.themed(primary0, isLight),
        additional.themed(primary10, isLight),
        additional.themed(primary20, isLight),
        additional.themed(primary50, isLight),
        additional.themed(primary100, isLight),
        additional.themed(primary150, isLight),
        shades.themed(shades.gray0, isLight),
        shades.themed(shades.gray10, isLight),
        shades.themed(shades.gray20, isLight),
        shades.themed(shades.gray30, isLight),
        shades.themed(shades.gray40, isLight),
        shades.themed(shades.gray50, isLight),
        shades.themed(shades.gray60, isLight),
        shades.themed(shades.gray70, isLight),
        shades.themed(shades.gray80, isLight),
        shades.themed(shades.gray90, isLight),
        shades.themed(shades.gray95, isLight),
        shades.themed(shades.gray100, isLight),
        shades.themed(shades.gray110, isLight),
        shades.themed(shades.gray120, isLight),
        shades.themed(shades.black, isLight),
        shades.themed(shades.white, isLight),
        additional.themed(additional.primary0DarkTheme, isLight),
        additional.themed(additional.primary10DarkTheme, isLight),
        additional.themed(additional.primary20DarkTheme, isLight),
        additional.themed(additional.primary50DarkTheme, isLight),
        additional.themed(additional.primary100DarkTheme, isLight),
        additional.themed(additional.primary150DarkTheme, isLight),
        additional.themed(additional.orange0, isLight),
        additional.themed(additional.orange10, isLight),
        additional.themed(additional.orange20, isLight),
        additional.themed(additional.orange50, isLight),
        additional.themed(additional.orange100, isLight),
        additional.themed(additional.orange150, isLight),
        additional.themed(additional.purple0, isLight),
        additional.themed(additional.purple10, isLight),
        additional.themed(additional.purple20, isLight),
        additional.themed(additional.purple50, isLight),
        additional.themed(additional.purple100, isLight),
        additional.themed(additional.purple150, isLight),
        shades.themed(shades.overlay, isLight),
        topNavigation,
        // the last entry takes the white shade as it is, not adjusted to the theme
        shades.white
    )
}
