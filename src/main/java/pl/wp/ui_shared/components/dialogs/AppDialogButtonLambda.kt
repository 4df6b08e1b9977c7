/*
 * Shows an AppDialog whose body is the icon-and-text column from renderIconContent, with an empty
 * close handler.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.compose.runtime.Composable
import pl.wp.ui_shared.R

@Composable
internal fun renderButton() {
    AppDialog(
        title = R.string.A0,
        onClose = {},
        content = { renderIconContent() },
    )
}
