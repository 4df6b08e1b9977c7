/*
 * Holds the per-size metrics of form text fields. Only the vertical padding is stored per
 * constant. The other values are chosen by testing for SMALL, so any size other than SMALL gets
 * the MEDIUM values.
 */
package pl.wp.ui_shared.components.desing_system.forms.input

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

/** Sizes of a form text field: its box, spacing and text styles. */
enum class AppInputSize(private val verticalPadding: Dp) {
    SMALL(6.dp),
    MEDIUM(10.dp);

    @Composable
    fun shape(): Shape = AppTheme.shapes.small

    fun spacing(): Dp = if (this == SMALL) 4.dp else 6.dp

    /**
     * Horizontal padding is fixed at 12.dp; SMALL gives 12.dp by 6.dp and MEDIUM gives 12.dp by
     * 10.dp.
     */
    fun padding(): PaddingValues = PaddingValues(horizontal = 12.dp, vertical = verticalPadding)

    fun captionSpacing(): Dp = 4.dp

    fun iconSize(): Dp = if (this == SMALL) 12.dp else 16.dp

    @Composable
    fun labelTextStyle(): TextStyle = AppTheme.typography.bodyBoldSmall

    /**
     * Styles backed by the theme need a composition, unlike the plain Dp getters.
     */
    @Composable
    fun inputTextStyle(): TextStyle =
        if (this == SMALL) AppTheme.typography.bodyRegularSmall else AppTheme.typography.bodyRegularMedium

    @Composable
    fun captionTextStyle(): TextStyle = AppTheme.typography.bodyRegularSmall
}
