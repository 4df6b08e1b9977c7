/*
 * A dialog fragment whose contents come from a CustomDialogData. onCreateDialog inflates the
 * layout with the activity's inflater and wraps it in an AlertDialog from the injected builder. It
 * then binds the data, after wrapping each button's action so that a click also dismisses the
 * dialog.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.base.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.wp.pocztao2.databinding.CustomDialogBinding
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogButtonData
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogData

class CustomDialog(
    private val data: CustomDialogData,
    private val getAlertDialogBuilder: GetAlertDialogBuilder,
    private val bindCustomDialogData: BindCustomDialogData
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().run {
        val binding = CustomDialogBinding.inflate(layoutInflater)
        getAlertDialogBuilder(this)
            .setView(binding.root)
            .create()
            .bindDialog(binding, data)
    }

    private fun AlertDialog.bindDialog(binding: CustomDialogBinding, data: CustomDialogData) = apply {
        // The data is copied, so the caller's data is left unchanged and a null button stays null.
        bindCustomDialogData.bind(binding, data.copy(positiveButton = data.positiveButton?.withDismissOnClick(), negativeButton = data.negativeButton?.withDismissOnClick()))
    }

    /**
     * The caller's action runs first and the dialog is dismissed afterwards; dialog is null until
     * the fragment has created it.
     */
    private fun CustomDialogButtonData.withDismissOnClick() = copy(onClick = {
        onClick()
        dialog?.dismiss()
    })

    /**
     * Builds a CustomDialog from dialog data alone.
     */
    interface Factory {

        fun create(data: CustomDialogData): CustomDialog
    }
}
