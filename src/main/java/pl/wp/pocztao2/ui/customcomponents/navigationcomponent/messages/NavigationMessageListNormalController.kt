/*
 * Carries out the bottom-bar actions of the conversation screen for one FragmentMessageList.
 * reply, replyAll and forward open the composer for a message of the conversation. delete asks
 * whether the current folder allows removal for good, and then either confirms a permanent delete
 * or moves the conversation to the trash. move shows the folder dialog and moves the conversation
 * to the folder picked. Every move goes through CloseMessageListWithLabelChange on the io
 * dispatcher, and that call closes the screen.
 */
package pl.wp.pocztao2.ui.customcomponents.navigationcomponent.messages

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFrom
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.domain.conversation.ConversationsDeleter
import pl.wp.pocztao2.domain.inbox.GetCurrentFolderId
import pl.wp.pocztao2.ui.activity.message.ActivityMessage
import pl.wp.pocztao2.ui.customcomponents.conversations.ConfirmPermanentDeleteDialogCreator
import pl.wp.pocztao2.ui.customcomponents.messagelist.MessageListPermanentDeleteDialogCallback
import pl.wp.pocztao2.ui.fragment.dialogs.DialogChangeFolder
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast
import pl.wp.pocztao2.utils.UtilsTransitions
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * The actions of the conversation screen: answering its newest message, moving the conversation
 * to the trash (deleting it for good, once confirmed, in Trash and Spam) or to a folder picked
 * from the list.
 */
class NavigationMessageListNormalController @AssistedInject constructor(
    @Assisted private val fragment: FragmentMessageList,
    private val closeWithLabelChange: CloseMessageListWithLabelChange,
    private val changeFolderDialogFactory: DialogChangeFolder.Factory,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val getCurrentFolderId: GetCurrentFolderId,
    private val isConversationRemoveAllowedFrom: IsConversationRemoveAllowedFrom,
    private val confirmPermanentDeleteDialogCreator: ConfirmPermanentDeleteDialogCreator,
    private val conversationsDeleter: ConversationsDeleter,
    private val infoToast: InfoToast,
    private val errorToast: ErrorToast,
    private val eventManager: IEventManager,
) {

    @AssistedFactory
    interface Factory {
        fun create(fragment: FragmentMessageList): NavigationMessageListNormalController
    }

    /**
     * view is not used; the three answer actions differ only in the intent they build.
     */
    fun reply(view: View) = answer(ActivityMessage::newReplyIntent)

    fun replyAll() = answer(ActivityMessage::newReplyAllIntent)

    fun forward() = answer(ActivityMessage::newForwardIntent)

    fun delete() {
        // The folder check runs inside the coroutine, and its outcome either shows the
        // confirmation dialog, which needs the main thread, or starts a move.
        fragment.lifecycleScope.launch(coroutineDispatchers.main) {
            val folderId = getCurrentFolderId()
            if (isConversationRemoveAllowedFrom.isRemoveAllowedForTypedFolder(folderId)) {
                confirmPermanentDelete(folderId)
            } else {
                moveTo(SystemFolderIdentifier.TRASH)
            }
        }
    }

    fun move() {
        val context = fragment.context ?: return
        changeFolderDialogFactory.create(context).apply {
            // Runs on any dismissal; when no folder was picked, selectedFolder is null and nothing
            // moves.
            setOnDismissListener { selectedFolder?.let(::moveTo) }
            show()
        }
    }

    private fun moveTo(folderId: FolderIdentifier) {
        fragment.lifecycleScope.launch(coroutineDispatchers.main) {
            // changeLabel does the move off the main thread and switches back to main itself to
            // close the activity.
            withContext(coroutineDispatchers.io) { closeWithLabelChange.changeLabel(fragment, folderId) }
        }
    }

    /**
     * Asks to delete the conversation for good; once confirmed it is deleted and the screen closes.
     */
    private fun confirmPermanentDelete(folderId: TypedFolderId) {
        // Without an activity or a loaded conversation, no dialog is shown.
        val activity = fragment.activity ?: return
        val conversation = fragment.conversation ?: return
        val callback = MessageListPermanentDeleteDialogCallback(
            conversationsDeleter, fragment, listOf(conversation), folderId, infoToast, errorToast, eventManager,
        )
        // 1 is the number of items the dialog is for, matching the one-element list given to the
        // callback.
        confirmPermanentDeleteDialogCreator.createDialogForItems(activity, 1, callback).show()
    }

    /**
     * Opens the composer for the newest message of the conversation that is not a draft.
     */
    private fun answer(createIntent: (Context, String) -> Intent) {
        val activity = fragment.activity ?: return
        // Drafts and messages without a mail id are skipped; when none remain, nothing opens.
        val mailId = fragment.conversation?.messages.orEmpty()
            .lastOrNull { !it.isDraft() && it.mailId != null }?.mailId ?: return
        UtilsTransitions.startActivityWithSlide(activity, createIntent(activity, mailId))
    }
}
