/*
 * Shows a blocking progress dialog while a premium package purchase is pending, with a countdown
 * ring that runs for timeoutMillis. PackagePaymentLoadingDialog passes timeoutMillis and onTimeout
 * to AutoClosableComponent and places a Dialog inside it. The same timeoutMillis value flows down
 * through LoadingContent to ProgressTimer, so the ring's duration always matches the value given
 * to the wrapper. Back presses and outside taps cannot close the dialog.
 */
package pl.wp.pocztao2.ui.premium.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.AnimatedCircularProgressIndicator
import pl.wp.ui_shared.components.AutoClosableComponent
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun PackagePaymentLoadingDialog(
    timeoutMillis: Long,
    onDismissRequest: () -> Unit = {},
    onTimeout: () -> Unit = {},
) {
    AutoClosableComponent(timeoutMillis, onTimeout) {
        // The Dialog is composed as the wrapper's content, so it appears only as part of
        // AutoClosableComponent.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
        ) {
            LoadingContent(timeoutMillis)
        }
    }
}

@Composable
private fun LoadingContent(timeoutMillis: Long) {
    // Uses the same card margins, padding and shape as the error dialog, but a different test tag,
    // so tests can tell the two dialogs apart.
    Column(
        modifier =
        Modifier
            .wrapContentSize()
            .fillMaxWidth()
            .padding(16.dp)
            .background(AppTheme.colors.surface, AppTheme.shapes.medium)
            .padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 24.dp)
            .testTag("PremiumPackagePurchaseLoading"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ProgressTimer(timeoutMillis)
        Spacer16()
        Text(
            text = stringResource(R.string.consume_purchase_process_pending),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        Spacer16()
        Text(
            text = stringResource(R.string.no_close_application),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun ProgressTimer(timeoutMillis: Long) {
    // content receives a seconds value from the indicator. Its Int form selects the plural variant
    // and the value itself is formatted into the text. For 5, the variant Android's plural rules
    // assign to quantity 5 is used, with 5 inserted.
    AnimatedCircularProgressIndicator(
        durationMillis = timeoutMillis,
        trackColor = AppTheme.colors.trackColor,
        progressColor = AppTheme.colors.progressColor,
        content = { timeoutSeconds ->
            Text(
                pluralStringResource(
                    R.plurals.time_seconds_with_word_unit,
                    timeoutSeconds.toInt(),
                    timeoutSeconds,
                )
            )
        },
    )
}
