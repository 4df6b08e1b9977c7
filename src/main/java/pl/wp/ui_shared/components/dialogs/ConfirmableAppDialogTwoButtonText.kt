/*
 * Supplies the body for the two-button dialog: one fixed line of text, padded 16.dp horizontally
 * and drawn in the theme text color within the caller's column.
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
internal fun ColumnScope.renderTwoButtonText() {
    Text(
        text = "Sample content for two buttons",
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.colors.text,
    )
}
