/*
 * Shows the search onboarding hint with a title, a message and a full-width acknowledge button.
 * The same onDismiss lambda goes to AppHint and to the button's onClick, so both paths end in one
 * handler.
 */
package pl.wp.pocztao2.ui.customcomponents.hint

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.components.desing_system.hints.AppHint

@Composable
fun SearchOnboardingHint(
    onDismiss: () -> Unit,
) {
    AppHint(
        null,
        stringResource(R.string.search_onboarding_title),
        stringResource(R.string.search_onboarding_message),
        onDismiss,
    ) {
        PrimaryButton(
            text = stringResource(R.string.i_understand),
            modifier = Modifier.fillMaxWidth(),
            onClick = onDismiss,
        )
    }
}
