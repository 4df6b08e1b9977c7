/*
 * Shows a blocking error dialog with a fixed title, the caller's message and one acknowledge
 * button. PackagePaymentCriticalErrorDialog wraps Content in a platform Dialog and passes the
 * button callback straight through, while Content only lays out the card.
 */
package pl.wp.pocztao2.ui.premium.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.Spacer24
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.theme.AppTheme

@Composable
private fun Content(
    text: String,
    onAcceptClick: () -> Unit,
) {
    // Modifier order matters here. The 16dp padding before background leaves a margin outside the
    // rounded surface, and the 24dp padding after it insets the content inside. The test tag lets
    // UI tests find the card.
    Column(
        modifier =
            Modifier
                .wrapContentWidth()
                .fillMaxWidth()
                .padding(16.dp)
                .background(AppTheme.colors.surface, AppTheme.shapes.medium)
                .padding(24.dp)
                .testTag("PremiumPackagePurchaseCriticalError"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.consume_purchase_critical_error_title),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.headline,
        )
        Spacer24()
        Text(
            text = text,
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.body,
        )
        Spacer24()
        val buttonText = stringResource(id = R.string.i_understand)
        PrimaryButton(
            text = buttonText,
            modifier =
                Modifier
                    .fillMaxWidth(),
            onClick = { onAcceptClick.invoke() },
        )
    }
}

@Composable
@Suppress("FunctionNaming")
internal fun PackagePaymentCriticalErrorDialog(
    text: String,
    onAcceptClick: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Back press and outside taps are both disabled, so the accept button is the only way out. The
    // dialog stays on screen as long as it is composed, so the caller must stop composing it from
    // onAcceptClick. Platform default width is off so that fillMaxWidth can reach the screen
    // edges, less the margin.
    Dialog(
        onDismissRequest = onDismiss,
        properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
    ) {
        Content(
            text = text,
            onAcceptClick = onAcceptClick,
        )
    }
}
