package pl.wp.ui_home.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.theme.AppTheme

val emptyBodyLambda: @Composable ColumnScope.() -> Unit = {}

/**
 * Spacer4 leaves a gap above the centered message.
 */
val emptyTextLambda: @Composable ColumnScope.() -> Unit = {
    Spacer4()
    Text(
        text = stringResource(R.string.empty_listing_message),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}

val emptyFooterLambda: @Composable ColumnScope.() -> Unit = {}
