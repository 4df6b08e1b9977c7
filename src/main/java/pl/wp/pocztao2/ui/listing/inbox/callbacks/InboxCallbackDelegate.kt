/*
 * Implements the listing callbacks for the main inbox fragment. Item, segregator and long-click
 * events go to the fragment; highlight, extra and attachment events go to the extras delegate.
 * Clearing a label, disabling a label and opening a native link run only when connected; offline
 * they show a NoConnectionException error toast instead. attach must run first: it sets the
 * lateinit fragment and binds the extras delegate to the same fragment and list-mode helper.
 */
package pl.wp.pocztao2.ui.listing.inbox.callbacks

import android.view.View
import pl.wp.pocztao2.ApplicationPoczta
import pl.wp.pocztao2.commons.Connection
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.data.model.pojo.highlights.Highlight
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import pl.wp.pocztao2.extensions.getHostingActivity
import pl.wp.pocztao2.ui.adverts.NativeLinkDetailsActivity
import pl.wp.pocztao2.ui.customcomponents.conversations.ConfirmPermanentDeleteDialogCreator
import pl.wp.pocztao2.ui.customcomponents.conversations.PermanentDeleteDialogCallbackCreator
import pl.wp.pocztao2.ui.customcomponents.inbox.ListModeHelper
import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2
import pl.wp.pocztao2.ui.fragment.dialogs.DialogDisableLabel
import pl.wp.pocztao2.ui.listing.base.callbacks.ListingCallbacks
import pl.wp.pocztao2.ui.listing.base.models.label_info.utils.LabelInfoDisplayStatus
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.utils.UtilsTransitions

class InboxCallbackDelegate(
  private val connection: Connection,
  private val errorToast: ErrorToast,
  private val extrasCallback: ExtrasCallbackDelegate,
  private val nativeLinkDetailsActivityIntentFactory: NativeLinkDetailsActivity.IntentProvider,
  private val confirmPermanentDeleteDialogCreator: ConfirmPermanentDeleteDialogCreator,
  private val permanentDeleteDialogCallbackCreator: PermanentDeleteDialogCallbackCreator
) : ListingCallbacks {

  private lateinit var fragmentMainInbox: FragmentMainInboxV2

  override fun onItemClicked(data: IListingObject) = fragmentMainInbox.onItemClicked(data)

  override fun onHighlightClicked(highlight: Highlight) = extrasCallback.onHighlightClicked(highlight)

  override fun onSegregatorAdded(data: IListingObject) = fragmentMainInbox.onSegregatorAdded(data)

  override fun onItemLongClicked(data: IListingObject) = fragmentMainInbox.onItemLongClicked(data)

  override fun onAttachmentClicked(
    attachment: Attachment,
    parent: IListingObject,
    downloadProgressBar: View?,
    downloadButton: View?
  ) = extrasCallback.onAttachmentClicked(attachment, parent, downloadProgressBar, downloadButton)

  /**
   * The dialog is shown only when the fragment has a hosting activity; otherwise the tap does
   * nothing. The callback built for this fragment and label is handed to the confirmation dialog.
   */
  override fun onClearLabelClick(label: Int) {
    runIfConnected {

      fragmentMainInbox.getHostingActivity()?.let { activity ->
        val callback = permanentDeleteDialogCallbackCreator.create(fragmentMainInbox, label)
        confirmPermanentDeleteDialogCreator
          .create(activity, label, callback)
          .show()
      }
    }
  }

  /**
   * Marks the panel for this label as dismissed, then refreshes the listing so it is redrawn.
   */
  override fun showLabelInfo(label: Int) {
    LabelInfoDisplayStatus().dismissPanel(label)
    fragmentMainInbox.refreshListing()
  }

  /**
   * Does nothing when the fragment has no context. The fragment is told the link id before the
   * details activity starts.
   */
  override fun onNativeLinkClick(data: NativeLink) {
    runIfConnected {
      fragmentMainInbox.context?.let { context ->

        fragmentMainInbox.onNativeLinkOpened(data.id)

        val intent = nativeLinkDetailsActivityIntentFactory.createIntent(
          context, data)

        fragmentMainInbox.run {
          startActivity(intent)
          // The transition is applied after startActivity, using the fragment's activity.
          UtilsTransitions.applyOpenTransition(activity)
        }
      }
    }
  }

  override fun onExtraClicked(listingObject: IListingObject, index: Int) {
    extrasCallback.onExtraClicked(listingObject, index)
  }

  override fun onHighlightLongClicked(highlight: Highlight) {
    extrasCallback.onHighlightLongClicked(highlight)
  }

  /**
   * The fragment's activity is passed as is, even when it is null.
   */
  override fun onLabelDisabled(label: Int) {
    runIfConnected {
      DialogDisableLabel.createDisableLabelDialog(
        fragmentMainInbox.activity,
        fragmentMainInbox,
        label,
        ApplicationPoczta.getDataManager().labelManager).show()
    }
  }

  override fun onSegregatorRemoved(data: IListingObject) = fragmentMainInbox.onSegregatorRemoved(data)

  /**
   * Shared gate for the actions that need the network; the action runs only when
   * connection.isConnected is true.
   */
  private fun runIfConnected(action: () -> Unit) {
    if (!connection.isConnected) {
      errorToast.showErrorToast(NoConnectionException())
    } else {
      action()
    }
  }

  /**
   * The list-mode helper is not stored here; it is only passed on to the extras delegate.
   */
  fun attach(
    fragmentMainInbox: FragmentMainInboxV2,
    listModeHelper: ListModeHelper
  ) {
    this.fragmentMainInbox = fragmentMainInbox
    extrasCallback.bind(fragmentMainInbox, listModeHelper)
  }
}
