package pl.wp.ui_shared.components.dialogs

import androidx.compose.runtime.Composable
import pl.wp.ui_shared.R

@Composable
internal fun renderButton() {
    AppDialog(
        titleRes = R.string.A0,
        onDismiss = {},
        content = { renderIconContent() },
    )
}
