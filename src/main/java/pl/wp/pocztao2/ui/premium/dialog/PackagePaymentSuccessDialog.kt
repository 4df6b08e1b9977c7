/*
 * Shows a full-width success dialog after a premium package payment, with an illustration above a
 * short message. The dialog is the content of AutoClosableComponent, which receives timeoutMillis
 * as its initial time left and onCloseDialog as its close callback. Back press and outside taps go
 * only to onDismissRequest, which does nothing by default, so the caller decides whether those
 * gestures hide the dialog.
 */
package pl.wp.pocztao2.ui.premium.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import pl.wp.ui_shared.components.AutoClosableComponent
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.illustration.successIllustration
import pl.wp.ui_shared.theme.AppIllustration
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.illustrationColors

@Composable
fun PackagePaymentSuccessDialog(
    timeoutMillis: Long,
    onCloseDialog: () -> Unit,
    onDismissRequest: () -> Unit = {},
) {
    // The timeout and the close callback are handed to the wrapper unchanged, and the Dialog below
    // is its content.
    AutoClosableComponent(
        initialTimeLeft = timeoutMillis,
        onClose = onCloseDialog,
    ) {
        // Because usePlatformDefaultWidth is false, the platform width limit is dropped and
        // fillMaxWidth in Content spans the window, with the 16dp outer padding as the only side
        // margin.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            ),
        ) {
            Content()
        }
    }
}

@Composable
private fun Content() {
    // Modifier order matters: the first padding sits outside the background, giving the margin
    // around the rounded card, while the second padding sits inside it and spaces the content from
    // the card edges. The test tag lets UI tests find the card.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(16.dp)
            .background(color = AppTheme.colors.background, shape = AppTheme.shapes.large)
            .padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 24.dp)
            .testTag("PremiumPackagePurchaseSuccess"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration takes its colours from the current theme, so it follows the app theme,
        // and the content description gives screen readers a text for the image.
        Image(
            imageVector = AppIllustration.successIllustration(
                color = AppTheme.colors.illustrationColors(),
            ),
            contentDescription = stringResource(id = R.string.success_image),
        )
        Spacer16()
        Text(
            text = stringResource(id = R.string.payment_consumed),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.body1,
        )
    }
}
