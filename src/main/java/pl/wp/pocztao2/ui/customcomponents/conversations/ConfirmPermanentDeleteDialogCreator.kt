/*
 * Builds the confirmation dialog for a permanent delete and routes its outcome to a
 * PermanentDeleteDialogCallback. createDialogForItems picks singular or plural title and message
 * strings from the item count, then calls the createDialog extension. createDialog sends the
 * confirm button to onConfirm and any dismissal to onDismiss, while cancel has no listener of its
 * own.
 */
package pl.wp.pocztao2.ui.customcomponents.conversations

import android.app.Activity
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import pl.wp.pocztao2.R

class ConfirmPermanentDeleteDialogCreator {
    private fun onPositiveClick(
        callback: PermanentDeleteDialogCallback,
        dialogInterface: DialogInterface,
        which: Int,
    ) {
        callback.onConfirm()
    }

    private fun onDismissed(callback: PermanentDeleteDialogCallback, dialog: DialogInterface) =
        callback.onDismiss()

    /**
     * This is a member extension, so it can only be called inside this class or within a scope
     * that has the creator as receiver. Android dismisses the dialog after either button is
     * pressed, so onDismiss also runs after onConfirm.
     */
    fun Activity.createDialog(
        title: Int,
        message: Int,
        callback: PermanentDeleteDialogCallback,
    ): AlertDialog {
        return AlertDialog
            .Builder(this, R.style.simple_dialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_confirm) { i: DialogInterface, w: Int ->
                onPositiveClick(callback, i, w)
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .setOnDismissListener { onDismissed(callback, it) }
            .create()
    }

    /**
     * Only counts above 1 get the plural strings: 3 gives the multiple title and message, while 1,
     * 0 or a negative count give the single ones.
     */
    fun createDialogForItems(
        activity: Activity,
        itemsAmount: Int,
        callback: PermanentDeleteDialogCallback,
    ): AlertDialog =
        activity.createDialog(
            if (itemsAmount > 1) {
                R.string.permanent_delete_dialog_multiple_title
            } else {
                R.string.permanent_delete_dialog_single_title
            },
            if (itemsAmount > 1) {
                R.string.permanent_delete_dialog_multiple_message
            } else {
                R.string.permanent_delete_dialog_single_message
            },
            callback,
        )
}
