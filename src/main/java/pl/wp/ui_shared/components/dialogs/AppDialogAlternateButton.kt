/*
 * Shows an AppDialog with a fixed title, an empty close handler and sample body text.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.compose.runtime.Composable
import pl.wp.ui_shared.R

@Composable
internal fun renderAlternateButton() {
    AppDialog(
        title = R.string.A0,
        onClose = {},
        content = { renderSampleText() }
    )
}
