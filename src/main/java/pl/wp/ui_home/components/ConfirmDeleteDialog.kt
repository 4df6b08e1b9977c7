/*
 * Asks the user to confirm deleting the selected items in the shared dialog with confirm and
 * cancel buttons. numberSelected picks the plural form of the message; confirming calls
 * onConfirmClick, while closing the dialog or pressing cancel both call onCloseClick.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.dialogs.ConfirmableAppDialogWithCancel
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun ConfirmDeleteDialog(
    numberSelected: Int,
    onCloseClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    // The title is passed as a resource ID, while the button labels are resolved here; the test
    // tag lets UI tests find the dialog.
    ConfirmableAppDialogWithCancel(
        modifier = Modifier.testTag("ConfirmDeleteDialog"),
        title = R.string.confirm_delete_title,
        confirmText = stringResource(pl.wp.ui_shared.R.string.delete),
        cancelText = stringResource(pl.wp.ui_shared.R.string.cancel),
        onClose = onCloseClick,
        onConfirm = onConfirmClick,
        onCancel = onCloseClick,
        content = {
            Text(
                text = pluralStringResource(R.plurals.confirm_delete_message, numberSelected),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
        }
    )
}
