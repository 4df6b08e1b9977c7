/*
 * Shows the unsubscribe-already-done texts as a centered message with two buttons. It uses the
 * string-based ConfirmableAppDialog overload and passes its three callbacks straight through, with
 * onConfirm mapped to onAccept.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R

@Composable
fun UnsubscribeAlreadyDoneDialog(
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Labels are resolved here with stringResource because this overload takes plain strings.
    // Icons stay null and both enabled flags stay true.
    ConfirmableAppDialog(
        titleRes = R.string.unsubscribe_already_done_title,
        acceptButtonText = stringResource(R.string.unsubscribe_already_done_accept),
        cancelButtonText = stringResource(R.string.unsubscribe_already_done_cancel),
        onClose = onClose,
        onAccept = onConfirm,
        onCancel = onCancel,
        content = {
            Text(
                text = stringResource(id = R.string.unsubscribe_already_done_message),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
        }
    )
}
