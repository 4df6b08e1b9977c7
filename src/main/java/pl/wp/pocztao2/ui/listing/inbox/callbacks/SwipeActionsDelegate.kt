/*
 * Handles swipe gestures on inbox listing items: a left swipe deletes the item and a right swipe
 * opens a dialog with more actions. The delete path first checks the connection. When offline, it
 * puts the row back and shows an error toast. When online, it either asks to confirm a permanent
 * delete (current label is trash or spam) or removes the row locally and sends a label-change
 * event. `setup` must run before any swipe, because the `lateinit` fields are assigned only there.
 */
package pl.wp.pocztao2.ui.listing.inbox.callbacks

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import pl.wp.pocztao2.commons.Connection
import pl.wp.pocztao2.commons.eventmanager.DataBundle
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.DataManager
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import pl.wp.pocztao2.extensions.getHostingActivity
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions
import pl.wp.pocztao2.statistics.StatsHelper
import pl.wp.pocztao2.ui.customcomponents.conversations.ConfirmPermanentDeleteDialogCreator
import pl.wp.pocztao2.ui.customcomponents.conversations.PermanentDeleteDialogCallbackCreator
import pl.wp.pocztao2.ui.customcomponents.inbox.dataupdatemanager.ListingUpdateController
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox
import pl.wp.pocztao2.ui.fragment.dialogs.DialogInboxSwipeMore
import pl.wp.pocztao2.ui.fragment.dialogs.DialogInboxSwipeMoreFactory
import pl.wp.pocztao2.ui.listing.base.callbacks.SwipeCallbacks
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.utils.label.LabelUtils

class SwipeActionsDelegate(
        val dataManager: DataManager,
        val eventManager: IEventManager,
        val connection: Connection,
        val errorToast: ErrorToast,
        val moreDialogFactory: DialogInboxSwipeMoreFactory,
        val confirmPermanentDeleteDialogCreator: ConfirmPermanentDeleteDialogCreator,
        val permanentDeleteDialogCallbackCreator: PermanentDeleteDialogCallbackCreator
) : SwipeCallbacks {
    /**
     * These fields are assigned only in `setup`; reading them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var fragmentMainInbox: FragmentMainInbox
    private lateinit var listingUpdateController: ListingUpdateController
    /**
     * Puts a swiped row view back in place; it is called when a delete does not go ahead and is
     * handed to the dialog factories.
     */
    private lateinit var restoreView: (View) -> Unit
    private lateinit var moreDialog: DialogInboxSwipeMore

    fun setup(
            fragmentMainInbox: FragmentMainInbox,
            listingUpdateController: ListingUpdateController,
            restoreView: (View) -> Unit
    ) {
        this.fragmentMainInbox = fragmentMainInbox
        this.listingUpdateController = listingUpdateController
        this.restoreView = restoreView
        // The dialog is created once per `setup` and reused for every right swipe; calling `setup`
        // again replaces it.
        moreDialog = moreDialogFactory.create(fragmentMainInbox, restoreView)
    }

    override fun onSwipe(listingObject: IListingObject, itemView: View, action: Int) {
        // Any action other than `LEFT` or `RIGHT` is ignored, so the swiped view is left as it is.
        when (action) {
            ItemTouchHelper.LEFT -> deleteItem(listingObject, itemView)
            ItemTouchHelper.RIGHT -> showMoreDialog(listingObject, itemView)
        }
    }

    private fun deleteItem(listingObject: IListingObject, view: View) {
        // The stats event is sent before the connection check, so offline attempts are counted
        // too.
        StatsHelper.sendFlurryEvent("a_swipe_usun")

        if (connection.isConnected) {
            val currentLabel = dataManager.currentLabel

            if (LabelUtils.isTrashOrSpam(currentLabel)) {
                askPermanentDelete(listingObject, view, currentLabel)
            } else {
                moveToTrash(listingObject)
            }
        } else {
            // Restoring the view first keeps the row from staying dismissed when nothing was
            // changed.
            restoreView.invoke(view)
            errorToast.showErrorToast(NoConnectionException())
        }
    }

    private fun moveToTrash(listingObject: IListingObject) {
        // The item leaves the controller's list and the fragment is notified before the request is
        // sent, so the row disappears without waiting for the label-change result.
        listingUpdateController.items.remove(listingObject)
        fragmentMainInbox.onSwiped()
        val data = DataBundle()
        data.setData(ChangeLabelsParams()
                .addListingObject(listingObject)
                .setTargetLabel(3))
        eventManager.sendEvent(IConversationDao.Events.REQUEST_LABEL_CHANGE, data)
    }

    private fun showMoreDialog(listingObject: IListingObject, view: View) {
        try {
            // A `ClassCastException` from `bind` is only logged; the swipe ends there.
            moreDialog.bind (listingObject, view)
        } catch (e: ClassCastException) {
            ScriptoriumExtensions.logError(e, this)
        }
    }

    private fun askPermanentDelete(listingObject: IListingObject, view: View, label: Int) {
        // If the fragment has no hosting activity (null), no dialog is built and nothing else
        // happens.
        fragmentMainInbox.getHostingActivity()?.run {
            // The list always holds one item here, so the dialog is told a count of 1.
            val listingObjectsMovingToTrash = listOf(listingObject)

            val dialogCallback = permanentDeleteDialogCallbackCreator.create(
                    fragmentMainInbox,
                    listingObjectsMovingToTrash,
                    label,
                    { restoreView.invoke(view) })

            val confirmPermanentDeleteDialog = confirmPermanentDeleteDialogCreator.create(
                    this,
                    listingObjectsMovingToTrash.size,
                    dialogCallback)

            confirmPermanentDeleteDialog.show()
        }
    }
}
