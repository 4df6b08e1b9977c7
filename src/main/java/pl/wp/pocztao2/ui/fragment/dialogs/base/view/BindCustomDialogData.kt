/*
 * Binds a dialog description onto the inflated dialog layout. The title, the content and each
 * button are bound only when present, and a null part leaves its view as the layout defines it.
 * Content views are added by BindCustomDialogContent, and both buttons are styled and wired by
 * BindCustomDialogButtonData.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.base.view

import android.view.ViewGroup
import android.widget.TextView
import pl.wp.pocztao2.databinding.CustomDialogBinding
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogButtonData
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogContent
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogData

class BindCustomDialogData(
    private val bindCustomDialogButtonData: BindCustomDialogButtonData,
    private val bindCustomDialogContent: BindCustomDialogContent
) {

    fun bind(binding: CustomDialogBinding, data: CustomDialogData) {
        with(binding) {
            data.title?.let(titleText::setText)
            data.content?.let { bindContent(contentContainer, it) }
            // Both buttons use the same binder; only the TextView they target differs.
            data.positiveButton?.let { bindButton(positiveButton, it) }
            data.negativeButton?.let { bindButton(negativeButton, it) }
        }
    }

    private fun bindContent(container: ViewGroup, data: CustomDialogContent) = bindCustomDialogContent.addDialogViews(container, data)

    private fun bindButton(textView: TextView, data: CustomDialogButtonData) = bindCustomDialogButtonData.bind(textView, data)
}
