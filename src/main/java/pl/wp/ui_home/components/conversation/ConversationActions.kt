package pl.wp.ui_home.components.conversation

import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_shared.R as SharedR
import pl.wp.ui_shared.components.bottom_sheet.BottomSheetAction

/**
 * Each entry ties its icon, title and action together; the action is what gets passed back when
 * the entry is chosen.
 */
internal val markReadAction =
    BottomSheetAction(
        icon = SharedR.drawable.ic_mark_read,
        title = R.string.conversation_action_mark_read,
        action = HomeState.ConversationsAction.MARK_READ,
    )

internal val markUnreadAction =
    BottomSheetAction(
        icon = SharedR.drawable.ic_mark_unread,
        title = R.string.conversation_action_mark_unread,
        action = HomeState.ConversationsAction.MARK_UNREAD,
    )

internal val moveAction =
    BottomSheetAction(
        icon = SharedR.drawable.ic_move,
        title = R.string.conversation_action_move,
        action = HomeState.ConversationsAction.MOVE,
    )

internal val spamAction =
    BottomSheetAction(
        icon = SharedR.drawable.ic_spam,
        title = R.string.conversation_action_spam,
        action = HomeState.ConversationsAction.SPAM,
    )

internal val unspamAction =
    BottomSheetAction(
        icon = SharedR.drawable.ic_unspam,
        title = R.string.conversation_action_unspam,
        action = HomeState.ConversationsAction.UNSPAM,
    )

internal val deleteAction =
    BottomSheetAction(
        icon = SharedR.drawable.ic_delete,
        title = R.string.conversation_action_delete,
        action = HomeState.ConversationsAction.DELETE,
    )

/**
 * Shares the ic_delete icon with deleteAction; only the title and action tell the two apart.
 */
internal val deletePermanentAction =
    BottomSheetAction(
        icon = SharedR.drawable.ic_delete,
        title = R.string.conversation_action_delete_permanent,
        action = HomeState.ConversationsAction.DELETE_PERMANENT,
    )

/**
 * Uses the ic_move icon, the same as moveAction, with its own title and action.
 */
internal val undeleteAction =
    BottomSheetAction(
        icon = SharedR.drawable.ic_move,
        title = R.string.conversation_action_undelete,
        action = HomeState.ConversationsAction.UNDELETE,
    )

/**
 * Each constant maps to one shared instance, so repeated calls return the same object. There is no
 * else branch, so a new ConversationsAction value will not compile until it is mapped here.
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
