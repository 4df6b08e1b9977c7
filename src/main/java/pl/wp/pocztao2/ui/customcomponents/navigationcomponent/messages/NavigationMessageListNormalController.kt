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
import pl.wp.pocztao2.ui.activity.message.ActivityMessage
import pl.wp.pocztao2.ui.fragment.dialogs.DialogChangeFolder
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList
import pl.wp.pocztao2.utils.UtilsTransitions
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * The actions of the conversation screen: answering its newest message, and moving the
 * conversation to the trash or to a folder picked from the list.
 */
class NavigationMessageListNormalController @AssistedInject constructor(
    @Assisted private val fragment: FragmentMessageList,
    private val closeWithLabelChange: CloseMessageListWithLabelChange,
    private val changeFolderDialogFactory: DialogChangeFolder.Factory,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    @AssistedFactory
    interface Factory {
        fun create(fragment: FragmentMessageList): NavigationMessageListNormalController
    }

    fun reply(view: View) = answer(ActivityMessage::newReplyIntent)

    fun replyAll() = answer(ActivityMessage::newReplyAllIntent)

    fun forward() = answer(ActivityMessage::newForwardIntent)

    fun delete() = moveTo(SystemFolderIdentifier.TRASH)

    fun move() {
        val context = fragment.context ?: return
        changeFolderDialogFactory.create(context).apply {
            setOnDismissListener { selectedFolder?.let(::moveTo) }
            show()
        }
    }

    private fun moveTo(folderId: FolderIdentifier) {
        fragment.lifecycleScope.launch(coroutineDispatchers.main) {
            withContext(coroutineDispatchers.io) { closeWithLabelChange.changeLabel(fragment, folderId) }
        }
    }

    /**
     * Opens the composer for the newest message of the conversation that is not a draft.
     */
    private fun answer(createIntent: (Context, String) -> Intent) {
        val activity = fragment.activity ?: return
        val mailId = fragment.conversation?.messages.orEmpty()
            .lastOrNull { !it.isDraft() && it.mailId != null }?.mailId ?: return
        UtilsTransitions.startActivityWithSlide(activity, createIntent(activity, mailId))
    }
}
