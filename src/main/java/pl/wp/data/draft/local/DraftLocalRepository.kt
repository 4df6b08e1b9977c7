/*
 * Contract for storing draft messages locally. It can observe them, save one, rewrite a batch
 * through a callback, list a conversation's drafts and delete one.
 */
package pl.wp.data.draft.local

import kotlinx.coroutines.flow.Flow
import pl.wp.data.message.local.MessageLocalDto

interface DraftLocalRepository {

    fun observeDraftMessages(email: String): Flow<List<MessageLocalDto>>

    suspend fun saveDraft(draft: MessageLocalDto)

    /**
     * The callback gets the matching messages and returns the ones to write back. Returning an
     * empty list writes nothing.
     */
    suspend fun updateDrafts(
        userEmail: String,
        mailIds: List<String>,
        update: (List<MessageLocalDto>) -> List<MessageLocalDto>,
    )

    fun observeDraft(
        userEmail: String,
        draftId: String,
    ): Flow<MessageLocalDto?>

    suspend fun getDraftsByConversation(
        userEmail: String,
        conversationId: String,
    ): List<MessageLocalDto>

    suspend fun deleteDraft(
        userEmail: String,
        draftId: String,
    )

}
