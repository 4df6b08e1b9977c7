/*
 * Builds the confirmation dialog for deleting an account, choosing its title, message and continue
 * label by whether the account is connected to an external account. createDialog gathers the
 * private helpers' results into a CustomDialogData and passes it to the injected
 * CustomDialog.Factory. The caller's callbacks are wired to the positive and negative buttons.
 * Title and message are resolved to strings through the context, while button labels are passed as
 * resource ids.
 */
package pl.wp.pocztao2.ui.activity.settings

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogButtonData
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogButtonStyle
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogContent
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogData
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.DialogView
import pl.wp.pocztao2.ui.fragment.dialogs.base.view.CustomDialog

class DeleteAccountDialogFactory(
    private val customDialogFactory: CustomDialog.Factory,
    private val context: Context,
) {

    /**
     * onCancelClick defaults to a no-op, so callers can leave out the cancel handler.
     */
    fun createDialog(
        isConnectToExternalAccount: Boolean,
        onContinueClick: () -> Unit,
        onCancelClick: () -> Unit = {},
    ): DialogFragment {
        // Only the positive button's text depends on the flag. The negative button always uses the
        // dialog_cancel label.
        return customDialogFactory.create(
            CustomDialogData(
                title = getTitle(isConnectToExternalAccount),
                content = createContent(isConnectToExternalAccount),
                positiveButton = CustomDialogButtonData(
                    text = getContinueButtonText(isConnectToExternalAccount),
                    style = CustomDialogButtonStyle.TRANSPARENT,
                    onClick = onContinueClick,
                ),
                negativeButton = CustomDialogButtonData(
                    text = R.string.dialog_cancel,
                    style = CustomDialogButtonStyle.TRANSPARENT,
                    onClick = onCancelClick,
                ),
            ),
        )
    }

    /**
     * The dialog body holds one plain-text view, which contains the message.
     */
    private fun createContent(isConnectToExternalAccount: Boolean) = CustomDialogContent(
        views = listOf(
            DialogView.NormalText(
                text = getMessage(isConnectToExternalAccount),
            )
        )
    )

    /**
     * If the flag is true, the external-account message is used. If it is false, the regular
     * account-deletion message is used.
     */
    private fun getMessage(isConnectToExternalAccount: Boolean) = context.getString(
        if (isConnectToExternalAccount) {
            R.string.settings_account_delete_external_account_dialog_message
        } else {
            R.string.settings_account_delete_account_dialog_message
        }
    )

    @StringRes
    private fun getContinueButtonText(isConnectToExternalAccount: Boolean): Int =
        if (isConnectToExternalAccount) R.string.dialog_continue else R.string.dialog_delete_from_app

    /**
     * Follows the same flag rule as getMessage, so the title and message always describe the same
     * case.
     */
    private fun getTitle(isConnectToExternalAccount: Boolean) = context.getString(
        if (isConnectToExternalAccount) {
            R.string.settings_account_delete_external_account_dialog_title
        } else {
            R.string.settings_account_delete_account_dialog_title
        }
    )
}
