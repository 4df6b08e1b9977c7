/*
 * Shows UnsubscribeAlreadyDoneDialog with confirm, close and cancel handlers that do nothing.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.compose.runtime.Composable

@Composable
internal fun renderUnsubscribeDialog() {
    UnsubscribeAlreadyDoneDialog(
        onConfirm = {},
        onClose = {},
        onCancel = {}
    )
}
