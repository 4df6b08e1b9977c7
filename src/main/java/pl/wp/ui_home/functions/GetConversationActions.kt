/*
 * Works out which bulk actions the home screen offers for the selected conversations in the
 * current folder. Folder-based helpers include or exclude an action, and read-state helpers check
 * the conversations. The results are gathered in a fixed order with nulls dropped.
 */
package pl.wp.ui_home.functions

import pl.wp.ui_home.HomeState
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.SystemFolderId

class GetConversationActions {
    /**
     * The result order follows the argument order of listOfNotNull. For example, TRASH with one
     * read and one unread conversation gives DELETE_PERMANENT, MARK_READ, MARK_UNREAD, MOVE and
     * UNDELETE.
     */
    fun computeConversationActions(
        conversations: List<HomeState.Conversation> = emptyList(),
        selectedFolderId: FolderId,
    ) = if (selectedFolderId == AppOnlyFolderId.OUTBOX) {
        // OUTBOX offers no actions at all, whatever the conversations are.
        emptyList()
    } else {
        // DELETE and DELETE_PERMANENT split on the same TRASH/SPAM set, so exactly one of them is
        // present outside OUTBOX.
        listOfNotNull(
            actionUnlessInFolders(HomeState.ConversationsAction.DELETE, selectedFolderId, SystemFolderId.TRASH, SystemFolderId.SPAM),
            actionIfInFolders(HomeState.ConversationsAction.DELETE_PERMANENT, selectedFolderId, SystemFolderId.TRASH, SystemFolderId.SPAM),
            actionIfSomeNotMatching(HomeState.ConversationsAction.MARK_READ, conversations),
            actionIfSomeMatching(HomeState.ConversationsAction.MARK_UNREAD, conversations),
            actionUnlessInFolders(
                HomeState.ConversationsAction.MOVE,
                selectedFolderId,
                SystemFolderId.DRAFT,
                SystemFolderId.SENT,
                SystemFolderId.IMPORTANT
            ),
            actionUnlessInFolders(
                HomeState.ConversationsAction.SPAM,
                selectedFolderId,
                SystemFolderId.DRAFT,
                SystemFolderId.SENT,
                SystemFolderId.TRASH,
                SystemFolderId.SPAM
            ),
            actionIfInFolders(HomeState.ConversationsAction.UNSPAM, selectedFolderId, SystemFolderId.SPAM),
            actionIfInFolders(HomeState.ConversationsAction.UNDELETE, selectedFolderId, SystemFolderId.TRASH),
        )
    }

    private companion object {
        /**
         * Returns null when the folder is one of the excluded ones; an empty exclusion list always
         * keeps the action.
         */
        fun actionUnlessInFolders(
            action: HomeState.ConversationsAction,
            folder: FolderId,
            vararg excludedFolders: FolderId,
        ): HomeState.ConversationsAction? = action.takeUnless { folder in excludedFolders }

        /**
         * An empty list keeps the action, the same as finding at least one unread conversation.
         */
        fun actionIfSomeNotMatching(
            action: HomeState.ConversationsAction,
            conversations: List<HomeState.Conversation>,
        ) = if (conversations.isEmpty() || conversations.any { !it.isRead }) action else null

        /**
         * Like its unread counterpart, an empty list keeps the action, so with no conversations
         * both MARK_READ and MARK_UNREAD are offered.
         */
        fun actionIfSomeMatching(
            action: HomeState.ConversationsAction,
            conversations: List<HomeState.Conversation>
        ) = if (conversations.isEmpty() || conversations.any { it.isRead }) action else null

        /**
         * Returns null unless the folder is one of the included ones.
         */
        fun actionIfInFolders(
            action: HomeState.ConversationsAction,
            folder: FolderId,
            vararg includedFolders: FolderId,
        ): HomeState.ConversationsAction? = action.takeIf { folder in includedFolders }
    }
}
