/*
 * Shows TrustedSenderExplanationDialog with a close callback that does nothing, and supplies the
 * explanation text block, which uses the theme's primary text color and bodyMedium style.
 */
package pl.wp.ui_home.components.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.R
import pl.wp.ui_shared.theme.AppTheme

/**
 * onClose is an empty lambda, so a close request from the dialog has no effect on any state here.
 */
@Composable
fun TrustedSenderDialogBody() {
    TrustedSenderExplanationDialog(onClose = {})
}

/**
 * The ColumnScope receiver limits calls to the content of a Column or similar scope.
 */
@Composable
internal fun ColumnScope.Explanation() {
    // The 16dp horizontal padding indents the text from both sides of the parent column.
    Text(
        stringResource(R.string.trusted_sender_explanation),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.bodyMedium,
    )
}
