/*
 * Handles the bulk-edit toolbar actions for the items selected in the inbox listing. For each
 * action it tracks a stats event, then does one of three things: posts a label-change request
 * through the event manager, opens the folder picker, or opens the permanent-delete confirmation.
 * The read and unread actions instead return the list to normal mode and show an undo snackbar.
 * The label given at construction decides whether move and spam are blocked and whether delete is
 * permanent. The selection is read from fragmentMainInbox each time it is needed rather than
 * stored here.
 */
package pl.wp.pocztao2.ui.customcomponents.navigationcomponent.inbox

import pl.wp.pocztao2.commons.eventmanager.DataBundle
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams
import pl.wp.pocztao2.extensions.getHostingActivity
import pl.wp.pocztao2.statistics.StatsHelper
import pl.wp.pocztao2.ui.customcomponents.conversations.ConfirmPermanentDeleteDialogCreator
import pl.wp.pocztao2.ui.customcomponents.conversations.PermanentDeleteDialogCallbackCreator
import pl.wp.pocztao2.ui.customcomponents.inbox.ListModeHelper
import pl.wp.pocztao2.ui.customcomponents.snackbar.SnackbarHelper
import pl.wp.pocztao2.ui.customcomponents.snackbar.bundles.UndoInboxReadBundle
import pl.wp.pocztao2.ui.customcomponents.snackbar.bundles.UndoInboxUnreadBundle
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox
import pl.wp.pocztao2.ui.fragment.dialogs.DialogChangeFolder
import pl.wp.pocztao2.utils.label.LabelUtils

class NavigationInboxEditController(private val label: Int,
                                    private val fragmentMainInbox: FragmentMainInbox,
                                    private val deleteDialogCreator: ConfirmPermanentDeleteDialogCreator,
                                    private val deleteDialogCallbackCreator: PermanentDeleteDialogCallbackCreator,
                                    private val eventManager: IEventManager)
    : NavigationInboxEdit.NavigationInboxEditListener {
    /**
     * Does nothing in restricted mode or with an empty selection; otherwise it only shows the
     * folder picker, and the move happens when that dialog is dismissed.
     */
    override fun onMoveClicked() {
        if (isRestrictedMode) {
            return
        }

        if (fragmentMainInbox.getSelectedItems().isNotEmpty()) {
            DialogChangeFolder(fragmentMainInbox.getHostActivity()).apply {
                // If no label was picked, labelClicked is null and the safe call skips both the
                // stats event and the request; the selection is read again at dismissal, not when
                // the dialog opened.
                setOnDismissListener { dialog ->
                    (dialog as? DialogChangeFolder)
                            ?.labelClicked?.apply { //this - [Label]
                                StatsHelper.trackEvent("a_listing_przenies")
                                // Here id is the picked Label's id, taken from the apply receiver.
                                requestLabelChange(id, fragmentMainInbox.getSelectedItems())
                            }
                }
                show()
            }
        }
    }

    /**
     * Acts as delete: for a label LabelUtils reports as permanent-delete it asks for confirmation,
     * for any other label it posts a change to label 3.
     */
    override fun onCopyClicked() {
        if (fragmentMainInbox.getSelectedItems().isNotEmpty()) {
            StatsHelper.trackEvent("a_listing_usun")
            if (LabelUtils.isPermanentDeleteLabel(label)) {
                confirmPermanentDelete(fragmentMainInbox.getSelectedItems())
            } else {
                requestLabelChange(3, fragmentMainInbox.getSelectedItems())
            }
        }
    }

    /**
     * Unlike move and spam, this is not blocked in restricted mode.
     */
    override fun onUnspamClicked() {
        if (fragmentMainInbox.getSelectedItems().isNotEmpty()) {
            StatsHelper.trackEvent("a_listing_nie_spam")
            requestLabelChange(1, fragmentMainInbox.getSelectedItems())
        }
    }

    override fun onSpamClicked() {
        if (isRestrictedMode) {
            return
        }

        if (fragmentMainInbox.getSelectedItems().isNotEmpty()) {
            StatsHelper.trackEvent("a_listing_spam")
            requestLabelChange(5, fragmentMainInbox.getSelectedItems())
        }
    }

    /**
     * The stats event is tracked even with nothing selected; the selection is captured before the
     * list is set back to normal mode, and the undo snackbar appears only if a non-segregator item
     * remains.
     */
    override fun onMarkReadClicked() {
        StatsHelper.trackEvent("a_listing_przeczytana")

        val entities = withoutSegregators(fragmentMainInbox.getSelectedItems())

        fragmentMainInbox.setListMode(ListModeHelper.LIST_MODE.MODE_NORMAL, true)

        if (entities.isNotEmpty()) {
            SnackbarHelper().show(UndoInboxReadBundle(entities, fragmentMainInbox))
        }
    }

    override fun onMarkUnreadClicked() {
        StatsHelper.trackEvent("a_listing_nieprzeczytana")

        val entities = withoutSegregators(fragmentMainInbox.getSelectedItems())

        fragmentMainInbox.setListMode(ListModeHelper.LIST_MODE.MODE_NORMAL, true)

        if (entities.isNotEmpty()) {
            SnackbarHelper().show(UndoInboxUnreadBundle(entities, fragmentMainInbox))
        }
    }

    /**
     * Builds a new list and leaves the input unchanged; for example [mail, segregator, mail] gives
     * the two mails, and an empty input gives an empty list.
     */
    private fun withoutSegregators(entities: List<IListingObject>): List<IListingObject> {
        val filtered = ArrayList<IListingObject>()
        for (entity in entities) {
            if (!entity.isSegregator) {
                filtered.add(entity)
            }
        }
        return filtered
    }

    override fun onDeleteClicked() {
    }

    // Labels 2 and 4 do not allow moving or marking as spam
    private val isRestrictedMode: Boolean
        get() = label == 2 || label == 4

    /**
     * Wraps the target label and objects in ChangeLabelsParams inside a DataBundle and posts
     * REQUEST_LABEL_CHANGE, so the change itself is done by the event's subscribers. Segregators
     * are passed through here unfiltered.
     */
    private fun requestLabelChange(labelId: Int, obj: List<IListingObject>) {
        eventManager.post(IConversationDao.Events.REQUEST_LABEL_CHANGE, DataBundle().apply {
            setData(ChangeLabelsParams().setTargetLabel(labelId).resetListingObjectsTo(obj))
        })
    }

    /**
     * If the fragment has no hosting activity, no dialog is shown. The dialog count is the
     * filtered size; for example, 3 selected items including one segregator give a dialog for 2.
     */
    private fun confirmPermanentDelete(entities: List<IListingObject>) {
        val activity = getHostingActivity(fragmentMainInbox)
        activity?.apply {
            val filtered = withoutSegregators(entities)
            val callback = deleteDialogCallbackCreator.create(fragmentMainInbox, filtered, label)
            val dialog = deleteDialogCreator.create(this, filtered.size, callback)
            dialog.show()
        }
    }
}
