/*
 * Draws a Material 3 divider line, using the app theme's outline color unless the caller passes
 * another color or modifier.
 */
package pl.wp.ui_shared.components.desing_system.divider

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun AppHorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.outline
) {
    Divider(
        modifier = modifier,
        color = color
    )
}
