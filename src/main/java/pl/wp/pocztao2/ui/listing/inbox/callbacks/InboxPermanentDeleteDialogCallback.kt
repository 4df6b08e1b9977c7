/*
 * Runs the permanent deletion of the given conversations from a label once the user confirms the
 * dialog. The fragment shows progress while the deletion runs. On success a toast reports one or
 * more deletions; on failure the logout service checks the error and an error toast shows it. The
 * local listing drops the conversations and leaves selection mode at once, without waiting for the
 * deletion result. Dismissing the dialog only runs the optional action.
 */
package pl.wp.pocztao2.ui.listing.inbox.callbacks

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.ConversationsDeleter
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.ui.customcomponents.LogoutService
import pl.wp.pocztao2.ui.customcomponents.conversations.PermanentDeleteDialogCallback
import pl.wp.pocztao2.ui.customcomponents.inbox.ListModeHelper
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast

class InboxPermanentDeleteDialogCallback(
  private val fragmentMainInbox: FragmentMainInbox,
  private val conversationsDeleter: ConversationsDeleter,
  private val conversations: List<IListingObject>,
  private val label: Int,
  private val infoToast: InfoToast,
  private val errorToast: ErrorToast,
  private val logoutService: LogoutService,
  private val onDismissAction: (() -> Unit)?
) : PermanentDeleteDialogCallback {

  @SuppressLint("CheckResult")
  override fun onConfirm() {
    // Progress is shown on subscribe and hidden in doFinally. The subscription is disposed on
    // pause. The plural success message is used when more than one conversation was deleted.
    conversationsDeleter
      .deletePermanently(conversations, label)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe {
        fragmentMainInbox.showProgress()
      }
      .doFinally {
        fragmentMainInbox.hideProgress()
      }
      .subscribeBy(
        onError = {
          logoutService.handleError(it, fragmentMainInbox)
          errorToast.showErrorToast(it)
        },
        onComplete = {
          val resId = if (conversations.size > 1) R.string.permanent_delete_multiple_success
          else R.string.permanent_delete_single_success
          infoToast.show(resId)
        }
      ).run {
        fragmentMainInbox.disposeOn(Lifecycle.Event.ON_PAUSE, this)
      }

    // This runs right after subscribing, so the items leave the list before the deletion finishes;
    // onError does not put them back.
    fragmentMainInbox.listingUpdateController.items.removeAll(conversations)
    fragmentMainInbox.refreshListing()
    // Any mode other than normal, such as selection, is switched back to normal after the delete.
    if (fragmentMainInbox.listMode != ListModeHelper.LIST_MODE.MODE_NORMAL)
      fragmentMainInbox.setListMode(ListModeHelper.LIST_MODE.MODE_NORMAL, true)
  }

  override fun onDismiss() {
    // With a null action, dismissing does nothing.
    onDismissAction?.invoke()
  }
}
