/*
 * Groups the colours of a menu row and builds the theme's default set. Only the container colour
 * depends on the row's state, and it is returned as State so it can be read where it is used.
 */
package pl.wp.ui_shared.components.desing_system.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import pl.wp.ui_shared.theme.AppTheme

/** Colours of a menu row; the row's background follows its selection. */
@Immutable
data class AppMenuItemColors(
    val selectedContainerColor: Color,
    val unselectedContainerColor: Color,
    val contentColor: Color,
    val badgeColor: Color,
    val endTextColor: Color,
    val trailingIconColor: Color,
) {
    /**
     * rememberUpdatedState keeps one State object across recompositions and only updates its value
     * when selected flips.
     */
    @Composable
    fun containerColor(selected: Boolean): State<Color> =
        rememberUpdatedState(if (selected) selectedContainerColor else unselectedContainerColor)

    companion object {
        // Reads the theme, so it must be called inside a composition.
        @Composable
        fun defaults() = AppMenuItemColors(
            selectedContainerColor = AppTheme.colors.primary0,
            unselectedContainerColor = Color.Transparent,
            contentColor = AppTheme.colors.textPrimary,
            badgeColor = AppTheme.colors.alert,
            endTextColor = AppTheme.colors.textSecondary,
            trailingIconColor = AppTheme.colors.icon,
        )
    }
}
