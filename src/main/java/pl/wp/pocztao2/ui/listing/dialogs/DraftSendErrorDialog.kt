/*
 * Shows the error dialog for a draft that failed to send. It picks between a two-button dialog
 * (resend or edit) and a single-button dialog (edit only), depending on canResend. Both share the
 * title and the Content body layout but use different message strings. onDismiss defaults to a
 * no-op, so closing does nothing extra unless the caller supplies a handler.
 */
package pl.wp.pocztao2.ui.listing.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.dialogs.ConfirmableAppDialog
import pl.wp.ui_shared.components.dialogs.ConfirmableAppDialogWithCancel
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun DraftSendErrorDialog(
    canResend: Boolean,
    onRetry: () -> Unit,
    onEdit: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // With resend possible, confirm retries, the cancel button edits, and closing dismisses.
    // Otherwise editing is the only confirm action, and the message is the variant without retry.
    if (canResend) {
        // The title is passed as a resource id, but button labels are resolved to strings here
        // with stringResource, matching this dialog's parameter types.
        ConfirmableAppDialogWithCancel(
            title = R.string.draft_send_error_dialog_title,
            confirmText = stringResource(R.string.draft_send_error_dialog_resend),
            cancelText = stringResource(R.string.draft_send_error_dialog_edit_message),
            onClose = onDismiss,
            onConfirm = onRetry,
            onCancel = onEdit,
            content = { Content(R.string.draft_send_error_dialog_message) }
        )
    } else {
        // This variant takes resource ids for every label. The edit-message string serves as the
        // single accept button.
        ConfirmableAppDialog(
            titleRes = R.string.draft_send_error_dialog_title,
            acceptButtonTextRes = R.string.draft_send_error_dialog_edit_message,
            onClose = onDismiss,
            onAccept = onEdit,
            content = { Content(R.string.draft_send_error_dialog_message_no_retry) }
        )
    }
}

/**
 * Shared dialog body: the message text with 16dp horizontal padding in the theme's primary color
 * and body style, then an 8dp spacer under it.
 */
@Composable
private fun Content(@StringRes textRes: Int) {
    Text(stringResource(textRes),
         color = AppTheme.colors.textPrimary,
         modifier = Modifier.padding(horizontal = 16.dp),
         style = AppTheme.typography.bodyStyle,
    )
    Spacer8()
}
