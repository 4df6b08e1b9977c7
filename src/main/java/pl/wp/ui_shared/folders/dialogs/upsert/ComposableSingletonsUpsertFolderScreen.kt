/*
 * Holds a single composable lambda that draws the upsert folder error text in the accent colour
 * and label style. The field is a mutable JVM field, so other code can swap the content.
 */
package pl.wp.ui_shared.folders.dialogs.upsert

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.wp.ui_shared.R
import pl.wp.ui_shared.theme.AppTheme

internal object ComposableSingletonsUpsertFolderScreen {
    // Content shown inside the error message box of the upsert folder screen.
    @JvmField
    var errorMessageContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.upsert_folder_error),
            color = AppTheme.colors.accent,
            style = AppTheme.typography.label
        )
    }
}
