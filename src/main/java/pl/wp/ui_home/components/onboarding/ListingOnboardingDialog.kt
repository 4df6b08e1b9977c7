/*
 * Shows a dialog that introduces the new listing: a message and a single button. The button and
 * the dialog's own close both call onClose, so the caller handles only one way of ending it.
 */
package pl.wp.ui_home.components.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.components.dialogs.AppDialog
import pl.wp.ui_shared.theme.AppTheme

/**
 * Introduces the new listing; closing it in any way calls [onClose].
 */
@Composable
fun ListingOnboardingDialog(onClose: () -> Unit) {
    AppDialog(
        modifier = Modifier.testTag("ListingOnboardingDialog"),
        title = R.string.listing_onboarding_title,
        onClose = onClose,
    ) {
        Text(
            text = stringResource(R.string.listing_onboarding_message),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        // The only button; it closes rather than confirms, so there is no separate accept
        // callback.
        PrimaryButton(
            text = stringResource(R.string.listing_onboarding_button),
            modifier = Modifier.padding(16.dp),
            onClick = onClose,
        )
    }
}
