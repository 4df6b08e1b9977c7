/*
 * Wraps AppDialog with the trusted-sender explanation title and Explanation as its content,
 * passing onClose straight through.
 */
package pl.wp.ui_home.components.dialogs

import androidx.compose.runtime.Composable
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.dialogs.AppDialog

@Composable
internal fun TrustedSenderExplanationDialog(onClose: () -> Unit) {
    AppDialog(
        title = R.string.trusted_sender_explanation_title,
        onClose = onClose,
        content = { Explanation() },
    )
}
