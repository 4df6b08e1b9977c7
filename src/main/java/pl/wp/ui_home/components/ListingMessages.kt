/*
 * Watches the home state's pending action and, once it is a Success, posts a prompt message about
 * the finished conversation action. ListingMessages keys a LaunchedEffect on that value, and
 * showPendingMessage hands it to postActionMessage, which picks a message per action type.
 * Permanent delete gets a plain plural info message. Spam, unspam, undelete, delete and move get a
 * message naming the destination folder, with an undo action that passes the same action back to
 * undoMove. Read-state changes and undo post nothing.
 */
package pl.wp.ui_home.components

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.airbnb.mvrx.Success
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.HomeState.PendingAction
import pl.wp.ui_home.R
import pl.wp.ui_home.commons.resolveFolderName
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.mappers.getMainFolderName
import pl.wp.ui_shared.folders.mappers.getSystemFolderName
import pl.wp.ui_shared.messenger.Message
import pl.wp.ui_shared.messenger.PromptMessage
import pl.wp.ui_shared.messenger.rememberPromptMessage

@Composable
internal fun ListingMessages(
    homeState: HomeState,
    undoMove: (PendingAction.MoveAction) -> Unit
) {
    val message = rememberPromptMessage()

    homeState.pendingAction.let {
        // The effect restarts only when pendingAction changes, so each new value is handled once.
        // A recomposition with the same value does not post the message again.
        LaunchedEffect(it) {
            val pendingAction = homeState.pendingAction
            // Loading, failed or uninitialised states post nothing. On Success, invoking the value
            // yields the completed action.
            if (pendingAction is Success) showPendingMessage(message, pendingAction(), undoMove)
        }
    }
}

/**
 * Posts a message about completed thread action.
 */
private fun showPendingMessage(
    promptMessage: PromptMessage,
    conversationAction: PendingAction,
    undoMove: (PendingAction.MoveAction) -> Unit
) {
    postActionMessage(promptMessage, conversationAction, undoMove)
}

private fun postActionMessage(
    promptMessage: PromptMessage,
    conversationAction: PendingAction,
    undoMove: (PendingAction.MoveAction) -> Unit
) {
    // The count chooses the plural form and is also the number shown in the text.
    val conversationsSize = conversationAction.conversations.size

    val message = when (conversationAction) {
        is PendingAction.DeletePermanent -> pluralInfoMessage(R.plurals.a, conversationsSize)
        is PendingAction.Spam -> moveMessage(conversationAction, conversationsSize, undoMove) { getSpamFolderName(it) }
        is PendingAction.Unspam -> moveMessage(conversationAction, conversationsSize, undoMove) { getUnspamFolderName(it) }
        is PendingAction.Undelete -> moveMessage(conversationAction, conversationsSize, undoMove) { getUndeleteFolderName(it) }
        is PendingAction.Delete -> moveMessage(conversationAction, conversationsSize, undoMove) { getTrashFolderName(it) }
        is PendingAction.Move -> moveMessage(conversationAction, conversationsSize, undoMove) { resolveFolderName(conversationAction.targetFolder, it) }
        is PendingAction.MarkRead, is PendingAction.MarkUnread -> null
        is PendingAction.UndoMove -> null
    }

    // A null message means the action has no prompt, for example marking a conversation as read.
    message?.let { promptMessage.showMessage(it) }
}

/**
 * The text is built from Resources when shown. The quantity string for the count is formatted with
 * the folder name first and the count second. For example, moving 3 conversations to spam fills
 * the quantity string for 3 with the spam folder name and "3".
 */
private fun moveMessage(
    conversationAction: PendingAction.MoveAction,
    conversationsSize: Int,
    undoMove: (PendingAction.MoveAction) -> Unit,
    getFolderName: (Resources) -> String
) = Message.create { resources ->
    resources.getQuantityString(R.plurals.e, conversationsSize).format(getFolderName(resources), conversationsSize.toString())
}.withAction(R.string.k0) { undoMove(conversationAction) }

/**
 * Creates an info message with no action. The count picks the plural form and is also passed, as
 * text, as the only format argument.
 */
private fun pluralInfoMessage(
    pluralsRes: Int,
    conversationsSize: Int
) = Message.info(pluralsRes, conversationsSize, formatArgs = *arrayOf(conversationsSize.toString()))

private fun getSpamFolderName(resources: Resources) = SystemFolderId.SPAM.getSystemFolderName(resources)

/**
 * Unspam and undelete both report the received main folder as the place the conversations went.
 */
private fun getUnspamFolderName(resources: Resources) = MainFolderId.RECEIVED.getMainFolderName(resources)

private fun getUndeleteFolderName(resources: Resources) = MainFolderId.RECEIVED.getMainFolderName(resources)

private fun getTrashFolderName(resources: Resources) = SystemFolderId.TRASH.getSystemFolderName(resources)
