/*
 * Moves conversations to Spam. It passes the caller's source folder and the fixed Spam target to
 * the general move, and returns that move's undo data unchanged.
 */
package pl.wp.domain.feature.conversation

import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.ConversationId

class MoveConversationsToSpamImpl(
    private val moveConversations: MoveConversations,
) : MoveConversationsToSpam {
    override suspend fun moveConversationsToSpam(
        conversationIds: List<ConversationId>,
        sourceFolder: SourceFolder,
    ) = moveConversations.moveConversations(conversationIds, sourceFolder, SystemFolderIdentifier.SPAM)
}
