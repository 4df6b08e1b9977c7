/*
 * Finds the newest draft of a conversation for the logged-in user by taking the first draft the
 * DAO returns.
 */
package pl.wp.domain.feature.composer

import pl.wp.domain.data.DraftDao
import pl.wp.domain.data.model.Draft
import pl.wp.domain.feature.user.RequireLoggedUser

class GetNewestDraftByConversationIdImpl(
    private val requireLoggedUserEmail: RequireLoggedUser,
    private val draftDao: DraftDao
) : GetNewestDraftByConversationId {

    override suspend fun getNewestDraft(id: String): Draft? {
        val user = requireLoggedUserEmail()
        // Depends on the DAO listing the newest draft first, and gives null when the conversation
        // has no drafts.
        return draftDao.getDraftsInConversation(user, id).firstOrNull()
    }
}
