/*
 * Shows a confirmable dialog with a fixed title, accept label and styled body text, passing the
 * close and accept callbacks straight to ConfirmableAppDialog.
 */
package pl.wp.ui_shared.folders.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.commons.getStyledText
import pl.wp.ui_shared.components.dialogs.ConfirmableAppDialog
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun FolderLimitDialog(
    onClose: () -> Unit,
    onAccept: () -> Unit
) {
    ConfirmableAppDialog(
        titleRes = R.string.T,
        acceptButtonTextRes = R.string.c0,
        onClose = onClose,
        onAccept = onAccept
    ) {
        // Body text comes from getStyledText with the text typography registered under the "bold"
        // key, drawn in primary color and body style.
        Text(
            text = getStyledText(
                id = R.string.K,
                spanStyles = mapOf("bold" to AppTheme.typography.text.toSpanStyle())
            ),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

@Preview
@Composable
private fun previewContent() {
    // AppTheme wraps the preview because the dialog reads its colors and typography.
    AppTheme {
        FolderLimitDialog(
            onClose = {},
            onAccept = {},
        )
    }
}
