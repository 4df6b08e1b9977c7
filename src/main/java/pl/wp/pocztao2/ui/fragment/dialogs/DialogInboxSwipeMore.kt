/*
 * An AlertDialog with a custom layout offering move, read/unread and spam actions for one swiped
 * listing item. The views are looked up once, at construction. bind sets the two switchable texts,
 * wires each row to the matching Callbacks method along with the dialog, item and row view, and
 * then shows the dialog. Any dismissal reports the row view through onDismiss.
 */
package pl.wp.pocztao2.ui.fragment.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import pl.wp.pocztao2.ApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.statistics.StatsHelper

class DialogInboxSwipeMore(context: Context?,
                           private val callbacks: Callbacks) : AlertDialog(context) {
    private val view: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_custom_inbox_swipe_more, null)
    private val moveView: View = view.findViewById(R.id.dialog_custom_inbox_swipe_more_move)
    private val unreadWrapper: View = view.findViewById(R.id.dialog_custom_inbox_swipe_more_unread)
    private val spamWrapper: View = view.findViewById(R.id.dialog_custom_inbox_swipe_more_spam)
    /**
     * Looked up inside spamWrapper rather than in the root view.
     */
    private val spamText: TextView = spamWrapper.findViewById(R.id.dialog_custom_inbox_swipe_more_spam_text)
    private val unreadText: TextView = unreadWrapper.findViewById(R.id.dialog_custom_inbox_swipe_more_unread_text)

    init {
        setView(view)
    }

    /**
     * Reads the current label from the application data manager at call time; label 5 shows the
     * unspam text, every other label shows the spam text.
     */
    fun updateSpamText() {
        spamText.setText(
                if(ApplicationPoczta.getDataManager().getCurrentLabel() == 5) R.string.swipe_action_dialog_unspam
                    else R.string.swipe_action_dialog_spam
        )
    }

    /**
     * The text offers the opposite of the item's state: an unread item gets the read text, a read
     * item gets the unread text.
     */
    fun updateUnreadText(entity: IListingObject) {
        unreadText.setText(
                if(entity.isUnread) R.string.swipe_action_dialog_read
                else R.string.swipe_action_dialog_unread
        )
    }

    fun bind(listingObject: IListingObject, itemView: View) {
        updateUnreadText(listingObject)
        updateSpamText()

        moveView.setOnClickListener { v ->
            callbacks.onMove(this, listingObject, itemView)
        }
        unreadWrapper.setOnClickListener { v ->
            callbacks.onUnread(this, listingObject, itemView)
        }
        spamWrapper.setOnClickListener { v ->
            callbacks.onSpam(this, listingObject, itemView)
        }
        // Runs on every dismissal, including a touch outside, which is enabled just below.
        this.setOnDismissListener { dialog ->
            callbacks.onDismiss(itemView)
        }
        this.setCanceledOnTouchOutside(true)

        // Tracked on every bind, just before the dialog is shown.
        StatsHelper.trackEvent("a_swipe_wiecej")
        this.show()
    }

    interface Callbacks {
        fun onMove(dialogInboxSwipeMore: Dialog, entity: IListingObject, container: View)
        fun onSpam(dialogInboxSwipeMore: Dialog, selected: IListingObject, container: View)
        fun onUnread(dialogInboxSwipeMore: Dialog, selected: IListingObject, container: View)
        fun onDismiss(itemView: View)
    }
}
