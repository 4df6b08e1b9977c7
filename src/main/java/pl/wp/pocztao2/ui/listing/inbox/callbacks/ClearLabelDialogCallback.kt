/*
 * Runs the permanent clearing of every conversation in one label once the user confirms in the
 * dialog. clear() records statistics, shows loading, starts the deletion stream and then returns
 * the list to normal mode. The deletion result arrives later on the main thread. Success shows an
 * info toast and calls finishClearing(true, true). A failure shows an error toast and then either
 * the no-connection view or finishClearing(true, false).
 */
package pl.wp.pocztao2.ui.listing.inbox.callbacks

import androidx.lifecycle.Lifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.ConversationsDeleter
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import pl.wp.pocztao2.scriptorium.logError
import pl.wp.pocztao2.scriptorium.reportError
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.customcomponents.conversations.PermanentDeleteDialogCallback
import pl.wp.pocztao2.ui.customcomponents.inbox.ListModeHelper
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast
import pl.wp.pocztao2.utils.label.LabelUtils

class ClearLabelDialogCallback(
    private val fragmentMainInbox: FragmentMainInbox,
    private val conversationsDeleter: ConversationsDeleter,
    private val label: Int,
    private val infoToast: InfoToast,
    private val errorToast: ErrorToast,
    private val statsService: StatsService
) : PermanentDeleteDialogCallback {

    override fun clear() {
        try {
            trackClear(label)

            fragmentMainInbox.showLoading()
            // The subscription goes to the fragment's disposeOn with ON_PAUSE, which ties the
            // deletion's callbacks to the fragment lifecycle rather than leaving them unowned.
            fragmentMainInbox.disposeOn(Lifecycle.Event.ON_PAUSE, deleteConversations())

            // The mode is switched only when the list is not already in normal mode.
            if (fragmentMainInbox.getListMode() != ListModeHelper.LIST_MODE.MODE_NORMAL) {
                fragmentMainInbox.setListMode(ListModeHelper.LIST_MODE.MODE_NORMAL, true)
            }
        } catch (e: Exception) {
            // This catch covers only synchronous failures inside clear(). Errors from the deletion
            // itself come through onError below.
            e.logError(this)
            errorToast.showErrorToast(e)
        }
    }

    private fun deleteConversations(): Disposable {
        // observeOn moves the toasts and fragment calls in both handlers onto the Android main
        // thread.
        return conversationsDeleter
            .deleteAllInLabel(label)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                errorToast.showErrorToast(it)

                if (it is NoConnectionException) {
                    // A missing connection gets the no-connection view instead of finishClearing,
                    // so the screen is not marked as cleared.
                    fragmentMainInbox.showNoConnection()
                } else {
                    fragmentMainInbox.finishClearing(true, false)
                }
            }, onComplete = {
                infoToast.show(R.string.draft_delete_multiple)
                fragmentMainInbox.finishClearing(true, true)
            })
    }

    /**
     * A label that is neither trash nor spam is reported as an error, but clearing still goes on.
     * Only 3 and 5 produce an event: label 3 sends the trash event, while an id such as 7 is
     * reported and the method returns before any event.
     */
    private fun trackClear(labelId: Int) {
        if (!LabelUtils.isTrashOrSpam(labelId)) {
            IllegalArgumentException("Try to clear non deletable label with id: $labelId").reportError()
        }

        val eventName = when (labelId) {
            // trash
            3 -> "a_kosz_usun_wszystkie"
            // spam
            5 -> "a_spam_usun_wszystkie"
            else -> return
        }

        // The same event name goes to both logEvent and sendEvent.
        statsService.logEvent(eventName)
        statsService.sendEvent(eventName)
    }
}
