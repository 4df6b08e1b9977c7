/*
 * Fills a container with one view per entry of the content list, in list order. Each entry is
 * inflated from its layout without being attached, filled with its data and then appended to the
 * container. The context is cast to Activity to reach its layout inflater, so it must be an
 * Activity.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.base.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogContent
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.DialogView

class BindCustomDialogContent(
    private val context: Context
) {

    /**
     * Views are appended and never replaced, so binding twice into the same container shows each
     * view twice.
     */
    fun addDialogViews(container: ViewGroup, content: CustomDialogContent) =
        content.views.forEach { it.addTo(container) }

    private fun DialogView.addTo(container: ViewGroup) {
        when (this) {
            is DialogView.NormalText -> R.layout.custom_dialog_normal_text.inflateIn(container).fillWith(this) addTo container
        }
    }

    private fun Int.inflateIn(container: ViewGroup) = (context as Activity)
        .layoutInflater
        .inflate(this, container, false)

    /**
     * The root view of the normal text layout must be a TextView, or this cast throws.
     */
    private fun View.fillWith(data: DialogView.NormalText) = (this as TextView).apply { text = data.text }

    private infix fun View.addTo(container: ViewGroup) = container.addView(this)
}
