package pl.wp.ui_shared.components.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty dialog content.
@Composable
internal fun ColumnScope.renderEmptyDialogContent() {
}
