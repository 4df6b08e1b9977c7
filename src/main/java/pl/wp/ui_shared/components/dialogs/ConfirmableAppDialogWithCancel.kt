/*
 * Wraps ConfirmableAppDialog for a dialog with a confirm and a cancel button that have separate
 * callbacks. It maps its own parameter names onto the base dialog's and defaults the cancel text
 * to the shared string. An optional centred message is placed before the caller's content.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.theme.AppTheme

/**
 * A two-button dialog whose second button cancels: the message (if any) above the content, then
 * the confirm and the cancel buttons.
 */
@Composable
fun ConfirmableAppDialogWithCancel(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    message: String? = null,
    confirmText: String,
    cancelText: String = stringResource(R.string.cancel),
    @DrawableRes confirmIcon: Int? = null,
    @DrawableRes cancelIcon: Int? = null,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // onClose and onCancel stay separate callbacks, so closing the dialog and pressing cancel can
    // be handled differently; pass the same lambda if both should act alike.
    ConfirmableAppDialog(
        modifier = modifier,
        titleRes = title,
        acceptButtonText = confirmText,
        cancelButtonText = cancelText,
        onClose = onClose,
        onAccept = onConfirm,
        onCancel = onCancel,
        acceptIconRes = confirmIcon,
        cancelIconRes = cancelIcon,
    ) {
        // A null message adds no text and no spacing.
        if (message != null) {
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center,
            )
        }
        // The caller's content follows the message; the default empty lambda leaves only the
        // message.
        content()
    }
}
