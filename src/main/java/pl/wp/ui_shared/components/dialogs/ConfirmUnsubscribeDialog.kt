/*
 * Asks the user to confirm unsubscribing by filling ConfirmableAppDialogWithCancel with a bullet
 * list of the given lines and a checkbox whose label is pluralized by unsubscribeCount. The
 * checkbox value is kept locally and reported only through onConfirm. onClose and onCancel are
 * passed through unchanged.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.BulletList
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.desing_system.forms.checkbox.AppCheckbox
import pl.wp.ui_shared.components.pluralStringResource

@Composable
fun ConfirmUnsubscribeDialog(
    unsubscribeCount: Int,
    content: Array<String>,
    onClose: () -> Unit,
    onConfirm: (Boolean) -> Unit,
    onCancel: () -> Unit,
) {
    // Because it uses remember rather than rememberSaveable, it starts unchecked whenever the
    // dialog enters composition and survives recomposition, but not a configuration change.
    var checked by remember { mutableStateOf(false) }
    // The onConfirm lambda reads checked when it is invoked, so it reports the checkbox value at
    // the moment of confirmation.
    ConfirmableAppDialogWithCancel(
        title = R.string.confirm_unsubscribe_dialog_title,
        message = stringResource(R.string.confirm_unsubscribe_dialog_message),
        confirmText = stringResource(R.string.confirm_unsubscribe_dialog_confirm),
        onClose = onClose,
        onConfirm = { onConfirm(checked) },
        onCancel = onCancel,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // The spread operator passes each array element as a separate vararg, and an empty
            // array passes none.
            BulletList(*content)

            Spacer16()

            // unsubscribeCount both selects the plural form and fills the single format argument,
            // so a count of 3 gives the form for 3 with 3 substituted. Each toggle writes checked,
            // which recomposes the checkbox.
            AppCheckbox(
                checked = checked,
                title = pluralStringResource(
                    id = R.plurals.confirm_unsubscribe_dialog_checkbox,
                    quantity = unsubscribeCount,
                    formatArgs = arrayOf(unsubscribeCount),
                ),
                onCheckedChange = { checked = it },
            )

            Spacer8()
        }
    }
}
