/*
 * Shows a ConfirmableAppDialog with one accept button whose label comes from a string resource;
 * the accept and close lambdas do nothing.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.compose.runtime.Composable
import pl.wp.ui_shared.R

@Composable
internal fun renderSingleButtonDialog() {
    ConfirmableAppDialog(
        titleRes = R.string.A0,
        acceptButtonTextRes = R.string.a,
        onAccept = {},
        onClose = {},
        content = { renderSingleButtonText() }
    )
}
