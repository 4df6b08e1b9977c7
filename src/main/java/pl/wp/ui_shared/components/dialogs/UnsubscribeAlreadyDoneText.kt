/*
 * Builds a dialog body from the R.string.D0 resource: a column inset 16.dp horizontally holds the
 * message in the theme's bodyMedium style, then a Spacer8.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.theme.AppTheme

@Composable
internal fun ColumnScope.renderUnsubscribeAlreadyDoneText() {
    Column(Modifier.padding(horizontal = 16.dp)) {
        val text = stringResource(R.string.D0)
        Text(
            text = text,
            color = AppTheme.colors.text,
            style = AppTheme.typography.bodyMedium,
        )
        // Spacer8 comes after the text inside the padded column, so any space it adds falls below
        // the message.
        Spacer8()
    }
}
