/*
 * Two overloads build a confirmation dialog on top of AppDialog: the caller's content sits between
 * two Spacer8 calls, followed by a full-width accept button. The second overload also adds a
 * cancel button below it. The first overload resolves the accept label from a string resource
 * itself. The second takes ready-made strings, enable flags and a separate onCancel. In both,
 * onClose goes only to AppDialog and stays apart from the button callbacks.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.components.desing_system.buttons.SecondaryButton

/**
 * Single-button variant: besides onAccept, the only callback is onClose, which is handed to
 * AppDialog.
 */
@Composable
fun ConfirmableAppDialog(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes acceptButtonTextRes: Int,
    onClose: () -> Unit,
    onAccept: () -> Unit,
    @DrawableRes acceptIconRes: Int? = null,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    AppDialog(
        modifier = modifier,
        title = titleRes,
        onClose = onClose
    ) {
        Spacer8()

        // Runs with the ColumnScope receiver that AppDialog's trailing lambda provides, so caller
        // content stacks vertically. The default empty lambda leaves only the spacers.
        content()

        Spacer8()

        // No enabled argument is passed here, so this button takes PrimaryButton's own default
        // state.
        PrimaryButton(
            text = stringResource(acceptButtonTextRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            icon = acceptIconRes,
            onClick = onAccept
        )
    }
}

/**
 * Two-button variant: labels arrive as plain strings, so the caller resolves them. Both enable
 * flags default to true.
 */
@Composable
fun ConfirmableAppDialog(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    acceptButtonText: String,
    cancelButtonText: String,
    onClose: () -> Unit,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
    @DrawableRes acceptIconRes: Int? = null,
    @DrawableRes cancelIconRes: Int? = null,
    acceptEnabled: Boolean = true,
    cancelEnabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    AppDialog(
        modifier = modifier,
        title = titleRes,
        onClose = onClose
    ) {
        Spacer8()

        content()

        Spacer8()

        PrimaryButton(
            text = acceptButtonText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            icon = acceptIconRes,
            enabled = acceptEnabled,
            onClick = onAccept
        )

        // Separates the accept and cancel buttons vertically.
        Spacer8()

        // Uses the same width and 16.dp padding as the accept button, so the two line up. Its
        // onCancel is a callback distinct from onClose.
        SecondaryButton(
            text = cancelButtonText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            icon = cancelIconRes,
            enabled = cancelEnabled,
            onClick = onCancel
        )
    }
}
