/*
 * Defines one bottom-sheet entry per conversation action, each pairing a shared-module icon and a
 * local title string with its HomeState.ConversationsAction value. The toBottomSheetAction
 * extension maps an action value to its entry. Because the entries are top-level vals, each call
 * returns the same shared instance rather than building a new one.
 */
package pl.wp.ui_home.components.conversation

import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_shared.R as SharedR
import pl.wp.ui_shared.components.bottom_sheet.BottomSheetAction

internal val markReadAction =
    BottomSheetAction(
        iconRes = SharedR.drawable.ic_mark_read,
        titleRes = R.string.conversation_action_mark_read,
        actionType = HomeState.ConversationsAction.MARK_READ,
    )

internal val markUnreadAction =
    BottomSheetAction(
        iconRes = SharedR.drawable.ic_mark_unread,
        titleRes = R.string.conversation_action_mark_unread,
        actionType = HomeState.ConversationsAction.MARK_UNREAD,
    )

internal val moveAction =
    BottomSheetAction(
        iconRes = SharedR.drawable.ic_move,
        titleRes = R.string.conversation_action_move,
        actionType = HomeState.ConversationsAction.MOVE,
    )

internal val spamAction =
    BottomSheetAction(
        iconRes = SharedR.drawable.ic_spam,
        titleRes = R.string.conversation_action_spam,
        actionType = HomeState.ConversationsAction.SPAM,
    )

internal val unspamAction =
    BottomSheetAction(
        iconRes = SharedR.drawable.ic_unspam,
        titleRes = R.string.conversation_action_unspam,
        actionType = HomeState.ConversationsAction.UNSPAM,
    )

internal val deleteAction =
    BottomSheetAction(
        iconRes = SharedR.drawable.ic_delete,
        titleRes = R.string.conversation_action_delete,
        actionType = HomeState.ConversationsAction.DELETE,
    )

/**
 * Uses the same icon as deleteAction, so only the title string tells the two delete entries apart
 * in the sheet.
 */
internal val deletePermanentAction =
    BottomSheetAction(
        iconRes = SharedR.drawable.ic_delete,
        titleRes = R.string.conversation_action_delete_permanent,
        actionType = HomeState.ConversationsAction.DELETE_PERMANENT,
    )

/**
 * Reuses the move icon rather than a dedicated one, while its title and action type are its own.
 */
internal val undeleteAction =
    BottomSheetAction(
        iconRes = SharedR.drawable.ic_move,
        titleRes = R.string.conversation_action_undelete,
        actionType = HomeState.ConversationsAction.UNDELETE,
    )

/**
 * The when is an expression with no else branch, so the compiler requires a branch for every
 * ConversationsAction value; a new action cannot be added without giving it an entry here.
 */
internal fun HomeState.ConversationsAction.toBottomSheetAction(): BottomSheetAction<HomeState.ConversationsAction> =
    when (this) {
        HomeState.ConversationsAction.MARK_READ -> markReadAction
        HomeState.ConversationsAction.MARK_UNREAD -> markUnreadAction
        HomeState.ConversationsAction.MOVE -> moveAction
        HomeState.ConversationsAction.SPAM -> spamAction
        HomeState.ConversationsAction.UNSPAM -> unspamAction
        HomeState.ConversationsAction.DELETE -> deleteAction
        HomeState.ConversationsAction.DELETE_PERMANENT -> deletePermanentAction
        HomeState.ConversationsAction.UNDELETE -> undeleteAction
    }
