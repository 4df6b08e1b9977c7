/*
 * Shows a blocking error dialog for a failed premium package purchase, with a retry action and a
 * cancel action. PackagePaymentErrorDialog opens a Dialog that back presses and outside taps
 * cannot close, and hands both callbacks to ErrorContent. ErrorContent lays out an illustration, a
 * message and two full-width buttons inside a rounded card. With platform dismissal turned off,
 * the buttons are the user's only way out, and taking the dialog off screen is left to the caller.
 */
package pl.wp.pocztao2.ui.premium.dialog

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.Spacer12
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.Spacer32
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.components.desing_system.buttons.SecondaryButton
import pl.wp.ui_shared.components.illustration.errorIllustration
import pl.wp.ui_shared.theme.AppIllustration
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.errorIllustrationColors

@Composable
fun PackagePaymentErrorDialog(
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    // usePlatformDefaultWidth is off so the card can span the full window width, and the 16dp
    // outer padding in ErrorContent then supplies the side margin.
    Dialog(
        onDismissRequest = onDismiss,
        properties =
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        ErrorContent(onRetryClick, onCancelClick)
    }
}

@Composable
private fun ErrorContent(
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Padding placed before background acts as a margin outside the card, and padding placed after
    // it insets the content. On a 360dp-wide window the card is therefore 360 - 2×16 = 328dp wide
    // and its content 328 - 2×24 = 280dp.
    Column(
        modifier =
        Modifier
            .wrapContentSize()
            .fillMaxWidth()
            .padding(16.dp)
            .background(AppTheme.colors.surface, AppTheme.shapes.medium)
            .padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 24.dp)
            .testTag("PremiumPackagePurchaseError"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            AppIllustration.errorIllustration(AppTheme.colors.errorIllustrationColors()),
            contentDescription = stringResource(R.string.error_image),
        )
        Spacer12()
        Text(
            text = stringResource(R.string.consume_purchase_error_occured),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        Spacer32()
        // Retry uses the primary button style and cancel the secondary one. Both fill the card's
        // inner width, so they line up one above the other.
        PrimaryButton(
            stringResource(R.string.retry),
            Modifier.fillMaxWidth(),
            onClick = { onRetryClick() },
        )
        Spacer16()
        SecondaryButton(
            stringResource(R.string.cancel),
            Modifier.fillMaxWidth(),
            onClick = { onCancelClick() },
        )
    }
}
