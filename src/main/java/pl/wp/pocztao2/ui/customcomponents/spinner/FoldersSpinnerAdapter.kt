/*
 * Fills spinner or dialog rows from a fixed list of DialogFolder. getView serves both the closed
 * field and each drop-down row, and useDialogLayout picks the layout a new row is inflated from.
 * Every field of a row is set on each call, so a recycled row keeps nothing from its previous
 * folder.
 */
package pl.wp.pocztao2.ui.customcomponents.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import pl.wp.pocztao2.R
import pl.wp.pocztao2.utils.folder.isUserFolder

/**
 * The folder rows of a list: icon, name (a subfolder indented under its parent) and, when there
 * are any, the unread messages in brackets; the outbox counts its drafts and marks failed ones.
 */
class FoldersSpinnerAdapter(
    context: Context,
    private val folders: List<DialogFolder>,
    private val useDialogLayout: Boolean,
) : ArrayAdapter<DialogFolder>(context, R.layout.spinner_item, R.id.tv_label_name, folders) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val folder = folders[position]
        val layout = if (useDialogLayout) R.layout.dialog_spinner_item else R.layout.spinner_item
        // A recycled row is reused as it is, so it comes from whichever layout it was first
        // inflated with.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
        view.findViewById<ImageView>(R.id.iv_label_icon).setImageResource(iconOf(folder))
        view.findViewById<TextView>(R.id.tv_label_name).text =
            if (folder is DialogFolder.UserFolder && folder.parentId != null) "    ${folder.name}" else folder.name
        // The outbox shows pending drafts in place of unread ones: 3 pending and 0 unread gives
        // "(3)", and a zero count leaves the text empty.
        val count = (folder as? DialogFolder.OutboxFolder)?.pendingMessagesCount ?: folder.unreadCount
        view.findViewById<TextView>(R.id.tv_label_unread).text = if (count > 0u) "($count)" else ""
        view.findViewById<View>(R.id.alert_outbox_failed_in_dropdown).visibility =
            if ((folder as? DialogFolder.OutboxFolder)?.failedMessagesCount ?: 0u > 0u) View.VISIBLE else View.GONE
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)

    /**
     * Both binder kinds share one icon.
     */
    private fun iconOf(folder: DialogFolder): Int = when (folder) {
        is DialogFolder.MainFolder -> R.drawable.ic_folder_main_outline
        is DialogFolder.SystemFolder -> R.drawable.ic_folder_important_outline
        is DialogFolder.ClassicBinderFolder, is DialogFolder.SimplifiedBinderFolder -> R.drawable.ic_binder_other_outline
        is DialogFolder.OutboxFolder -> R.drawable.ic_folder_outbox_outline
        is DialogFolder.UserFolder ->
            if (folder.isUserFolder()) R.drawable.ic_folder_external_outline else R.drawable.ic_folder_user_outline
    }
}
