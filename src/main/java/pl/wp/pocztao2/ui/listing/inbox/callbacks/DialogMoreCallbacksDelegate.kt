/*
 * Handles the actions of the per-item "more" dialog in the inbox listing: move to a folder, toggle
 * spam, and mark read or unread. bind() must run before any callback, because the fragment and
 * restoreView are lateinit and throw if read unset. The restoreOnDismiss flag is shared between
 * actions and onDismiss. An action that hands the item to another flow clears the flag before
 * dismissing, so onDismiss skips restoring the swiped view. Label changes are not applied here;
 * they are posted as REQUEST_LABEL_CHANGE events through the event manager.
 */
package pl.wp.pocztao2.ui.listing.inbox.callbacks

import android.app.Dialog
import android.view.View
import pl.wp.pocztao2.commons.Connection
import pl.wp.pocztao2.commons.eventmanager.DataBundle
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.DataManager
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import pl.wp.pocztao2.statistics.StatsHelper
import pl.wp.pocztao2.ui.customcomponents.snackbar.SnackbarHelper
import pl.wp.pocztao2.ui.customcomponents.snackbar.bundles.UndoInboxReadBundle
import pl.wp.pocztao2.ui.customcomponents.snackbar.bundles.UndoInboxUnreadBundle
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox
import pl.wp.pocztao2.ui.fragment.dialogs.DialogChangeFolder
import pl.wp.pocztao2.ui.fragment.dialogs.DialogChangeFolderFactory
import pl.wp.pocztao2.ui.fragment.dialogs.DialogInboxSwipeMore
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast

class DialogMoreCallbacksDelegate(
    private val dataManager: DataManager,
    private val eventManager: IEventManager,
    private val connection: Connection,
    private val errorToast: ErrorToast,
    private val snackbarHelper: SnackbarHelper,
    private val changeFolderDialogFactory: DialogChangeFolderFactory
) : DialogInboxSwipeMore.Callbacks {
    /**
     * Starts true and is set back to true on every onDismiss, so each dialog starts with restoring
     * enabled.
     */
    private var restoreOnDismiss = true

    private lateinit var fragmentMainInbox: FragmentMainInbox

    private lateinit var restoreView: (View) -> Unit

    override fun onMove(dialog: Dialog, listingObject: IListingObject, itemView: View) {
        // In labels 2 and 4 this returns without dismissing the dialog or giving any feedback.
        if (isCurrentLabel(2) || isCurrentLabel(4)) {
            return
        }

        // checkConnection dismisses the dialog itself while the flag is still true, so the item
        // view is restored on dismiss.
        if (checkConnection(dialog)) return

        // The flag is cleared before dismiss so the change-folder dialog takes over restoring. It
        // calls restoreView only when closed without a selection.
        restoreOnDismiss = false
        dialog.dismiss()
        showChangeFolderDialog(listingObject) { restoreView(itemView) }
    }

    override fun onSpam(dialog: Dialog, listingObject: IListingObject, itemView: View) {
        if (isCurrentLabel(2) || isCurrentLabel(4)) {
            return
        }

        if (checkConnection(dialog)) return

        // 5 is the spam label
        StatsHelper.sendFlurryEvent(if (isCurrentLabel(5)) "a_swipe_nie_spam" else "a_swipe_spam")

        // Toggles spam: in label 5 the target is 1, otherwise it is 5.
        requestLabelChange(
            if (isCurrentLabel(5)) 1 else 5,
            listingObject
        )

        restoreOnDismiss = false
        dialog.dismiss()
    }

    /**
     * There is no label check here and the flag is left set, so the item view is always restored
     * on dismiss. Both the stats event and the undo bundle are chosen from the unread state before
     * any change.
     */
    override fun onUnread(dialog: Dialog, listingObject: IListingObject, itemView: View) {
        if (checkConnection(dialog)) return

        StatsHelper.sendFlurryEvent(if (listingObject.isUnread()) "a_swipe_przeczytana" else "a_swipe_nieprzeczytana")

        dialog.dismiss()

        if (listingObject.isUnread()) {
            snackbarHelper.showUndoReadUnread(UndoInboxReadBundle(listOf(listingObject), fragmentMainInbox))
        } else {
            snackbarHelper.showUndoReadUnread(UndoInboxUnreadBundle(listOf(listingObject), fragmentMainInbox))
        }
    }

    override fun onDismiss(itemView: View) {
        if (restoreOnDismiss) {
            restoreView(itemView)
        }
        restoreOnDismiss = true
    }

    /**
     * Returns true when offline, after dismissing the dialog and showing the error. Callers then
     * return at once.
     */
    private fun checkConnection(dialog: Dialog): Boolean {
        if (!connection.isConnected) {
            dialog.dismiss()
            errorToast.showErrorToast(NoConnectionException())
            return true
        }
        return false
    }

    fun bind(fragmentMainInbox: FragmentMainInbox, restoreView: (View) -> Unit) {
        this.fragmentMainInbox = fragmentMainInbox
        this.restoreView = restoreView
    }

    private fun isCurrentLabel(labelId: Int): Boolean {
        return dataManager.getCurrentLabel() == labelId
    }

    /**
     * Wraps the target label and this single listing object in ChangeLabelsParams inside a
     * DataBundle.
     */
    private fun requestLabelChange(labelId: Int, listingObject: IListingObject) {
        val bundle = DataBundle()
        bundle.setData(
            ChangeLabelsParams().setTargetLabel(labelId).addListingObject(listingObject)
        )
        eventManager.post(
            IConversationDao.Events.REQUEST_LABEL_CHANGE,
            bundle
        )
    }

    /**
     * If the fragment has no context, no dialog appears and onDismissed never runs, so the item
     * view is not restored.
     */
    private fun showChangeFolderDialog(listingObject: IListingObject, onDismissed: () -> Unit) {
        fragmentMainInbox.context?.also { context ->
            val folder = changeFolderDialogFactory.create(context)
            folder.setOnDismissListener {
                // A dismissal with no selected label restores the item view. A selection instead
                // sends stats and requests the move, and the view is not restored.
                if (it !is DialogChangeFolder || it.getSelectedLabel() == null) {
                    onDismissed()
                } else {
                    StatsHelper.sendFlurryEvent("a_swipe_przenies")
                    requestLabelChange(folder.getSelectedLabel().id, listingObject)
                }
            }
            folder.show()
        }
    }
}
