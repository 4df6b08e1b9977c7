/*
 * Fills a dialog body with one fixed line of sample text, inset by 16.dp on each side and drawn in
 * the theme's text color.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

@Composable
internal fun ColumnScope.renderSampleText() {
    Text(
        text = "Sample text for content",
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.colors.text,
    )
}
