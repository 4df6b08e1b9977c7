/*
 * Shows the dialog for an outbox message that failed to send, with edit, cancel and, when allowed,
 * resend choices. Each message gets its own instance through the assisted factory, while
 * DraftSendErrorDelegate does the work for each choice.
 */
package pl.wp.pocztao2.ui.customcomponents

import android.content.Context
import androidx.appcompat.app.AlertDialog
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.messages.IMessage

class OutboxMessageErrorDelegate @AssistedInject constructor(
    @Assisted private val message: IMessage?,
    private val draftSendErrorDelegate: DraftSendErrorDelegate
) {

    @AssistedFactory
    interface Factory {
        fun create(message: IMessage?): OutboxMessageErrorDelegate
    }

    fun showSendErrorDialog(
        context: Context,
        onComposerOpened: () -> Unit,
        onResentRequest: (() -> Unit)?
    ) {
        // A null message gives a null draft id, which is still passed to the edit and resend
        // checks.
        val draftId = message?.draftId
        AlertDialog.Builder(context, R.style.simple_dialog)
            .setTitle(R.string.draft_send_error_dialog_title)
            .setMessage(R.string.draft_send_error_dialog_message)
            .setNegativeButton(R.string.draft_send_error_dialog_edit) { _, _ ->
                draftSendErrorDelegate.editDraftAfterError(context, draftId)
                onComposerOpened()
            }
            .setNeutralButton(R.string.dialog_cancel) { di, _ -> di.dismiss() }
            .apply {
                // The resend button is added only if the draft passes the resend check at the
                // moment the dialog is built.
                if (draftSendErrorDelegate.canResendDraft(draftId)) {
                    setPositiveButton(R.string.draft_send_error_dialog_resend) { _, _ ->
                        draftId?.let {
                            draftSendErrorDelegate.removeDraft(it)
                            onResentRequest?.invoke()
                        }
                    }
                }
            }
            .create()
            .show()
    }
}
