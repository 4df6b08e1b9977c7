/*
 * Shows the failure of a bulk conversation action as a dialog whose accept button retries it. The
 * caller decides which action failed and whether the cause was connectivity. From these the dialog
 * only picks the illustration and one of two shared error texts.
 */
package pl.wp.ui_home.components.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.dialogs.ConfirmableAppDialog
import pl.wp.ui_shared.theme.AppTheme

/**
 * An action on conversations failed: the illustration of [action] and the reason, with a retry.
 */
@Composable
internal fun MessagesActionErrorDialog(
    action: HomeState.ConversationsAction,
    isNoConnectionError: Boolean,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Closing the dialog calls onDismiss; only the accept button calls onRetry.
    ConfirmableAppDialog(
        modifier = Modifier.testTag("MessagesActionErrorDialog"),
        titleRes = R.string.messages_action_error_title,
        acceptButtonTextRes = pl.wp.ui_shared.R.string.retry,
        onClose = onDismiss,
        onAccept = onRetry,
    ) {
        MessageActionIllustration(action)
        // Any failure other than a missing connection shows the generic error text.
        Text(
            text = stringResource(
                if (isNoConnectionError) pl.wp.ui_shared.R.string.error_no_connection else pl.wp.ui_shared.R.string.error_generic,
            ),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}
