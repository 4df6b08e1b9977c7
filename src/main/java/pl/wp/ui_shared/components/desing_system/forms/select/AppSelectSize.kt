/*
 * Holds the per-size metrics of select fields, mirroring the text field sizes. The vertical
 * padding is stored per constant. The label gap, icon size and text style are picked by testing
 * for SMALL, so every other size falls through to the MEDIUM values.
 */
package pl.wp.ui_shared.components.desing_system.forms.select

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

/** Sizes of a select field: its box, spacing and text styles. */
enum class AppSelectSize(private val verticalPadding: Dp) {
    SMALL(6.dp),
    MEDIUM(10.dp);

    @Composable
    fun shape(): Shape = AppTheme.shapes.small

    fun labelBottom(): Dp = if (this == SMALL) 4.dp else 6.dp

    /**
     * MEDIUM gives 12.dp sideways and 10.dp vertically; SMALL gives 12.dp by 6.dp.
     */
    fun innerPadding(): PaddingValues = PaddingValues(horizontal = 12.dp, vertical = verticalPadding)

    /**
     * Returns a fixed 4.dp for both sizes.
     */
    fun captionHorizontalArrangement(): Dp = 4.dp

    fun alertIconSize(): Dp = if (this == SMALL) 12.dp else 16.dp

    @Composable
    fun labelTextStyle(): TextStyle = AppTheme.typography.bodyBoldSmall

    @Composable
    fun textStyle(): TextStyle =
        if (this == SMALL) AppTheme.typography.bodyRegularSmall else AppTheme.typography.bodyRegularMedium

    @Composable
    fun captionTextStyle(): TextStyle = AppTheme.typography.bodyRegularSmall
}
