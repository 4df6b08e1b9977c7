/*
 * Receives the outcome of the permanent-delete dialog, and onDismiss does nothing by default.
 */
package pl.wp.pocztao2.ui.customcomponents.conversations

interface PermanentDeleteDialogCallback {
    fun onConfirm()
    fun onDismiss() {}
}
