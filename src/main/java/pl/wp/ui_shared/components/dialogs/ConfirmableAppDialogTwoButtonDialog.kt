/*
 * Shows a ConfirmableAppDialogWithCancel with literal confirm and cancel labels and an icon for
 * each button; the confirm, close and cancel handlers do nothing.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.compose.runtime.Composable
import pl.wp.ui_shared.R

@Composable
internal fun renderTwoButtonDialog() {
    ConfirmableAppDialogWithCancel(
        title = R.string.q0,
        confirmText = "Zatwierdź",
        cancelText = "Anuluj",
        onConfirm = {},
        onClose = {},
        onCancel = {},
        confirmIcon = R.drawable.Q,
        cancelIcon = R.drawable.p0,
        content = { renderTwoButtonText() }
    )
}
