/*
 * Deletes the given conversations once the user confirms the permanent-delete dialog. onConfirm
 * runs the deleter on the io scheduler and handles the result on the main thread. The subscription
 * is registered through addDisposableFor with ON_STOP of the fragment's lifecycle. On success it
 * shows a singular or plural toast, dispatches CONVERSATION_REMOVED and finishes the host
 * activity. On failure it shows and logs the error, then finishes the activity as well.
 */
package pl.wp.pocztao2.ui.customcomponents.messagelist

import androidx.lifecycle.Lifecycle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.pocztao2.R
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleObserver
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleOwner
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.domain.conversation.ConversationsDeleter
import pl.wp.pocztao2.ui.customcomponents.conversations.PermanentDeleteDialogCallback
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast
import pl.wp.scriptorium.logThrowableWithTag

class MessageListPermanentDeleteDialogCallback(
    private val conversationsDeleter: ConversationsDeleter,
    private val fragmentMessageList: FragmentMessageList,
    private val conversations: List<IListingObject>,
    private val folderId: TypedFolderId,
    private val infoToast: InfoToast,
    private val errorToast: ErrorToast,
    private val eventManager: IEventManager,
) : PermanentDeleteDialogCallback, DisposableLifecycleOwner {
    /**
     * Built from the fragment's lifecycle, not the activity's, so ON_STOP refers to the fragment.
     */
    override val observer = DisposableLifecycleObserver(fragmentMessageList.lifecycle)

    override fun onConfirm() {
        addDisposableFor(
            conversationsDeleter
                .deleteConversations(
                    conversations,
                    (folderId as RegularFolderId).identifier,
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { onDeleteError(it) },
                    onComplete = { onDeleteSuccess() },
                ),
            Lifecycle.Event.ON_STOP,
        )
    }

    private fun onDeleteSuccess() {
        infoToast.showResMessage(
            if (conversations.size > 1) {
                R.string.permanent_delete_multiple_success
            } else {
                R.string.permanent_delete_single_success
            },
        )
        // No payload is sent with the event, only its type.
        eventManager.dispatchEvent(IConversationDao.Events.CONVERSATION_REMOVED, null)
        // Runs after the delete completes. A detached fragment has no activity, so nothing is finished.
        fragmentMessageList.activity?.finish()
    }

    /**
     * The screen closes on failure too, so it is finished whichever way the delete ends.
     */
    private fun onDeleteError(error: Throwable) {
        errorToast.showErrorToast(error)
        error.logThrowableWithTag(this)
        fragmentMessageList.activity?.finish()
    }
}
