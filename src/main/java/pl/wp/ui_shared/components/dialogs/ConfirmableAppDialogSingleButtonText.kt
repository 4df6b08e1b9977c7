/*
 * Supplies the body for the single-button dialog: one fixed line of text, padded 16.dp
 * horizontally, drawn in the theme text color inside the caller's column scope.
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
internal fun ColumnScope.renderSingleButtonText() {
    Text(
        text = "Sample content for single button",
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.colors.text,
    )
}
