package pl.wp.domain.data

import pl.wp.domain.data.model.Draft

/**
 * Dao for managing draft messages.
 */
interface DraftDao {

    /**
     * The drafts of conversation [id], newest first.
     */
    suspend fun getDraftsInConversation(
        email: String,
        id: String,
    ): List<Draft>

    /**
     * Deletes the draft.
     * @param id The ID of the draft.
     */
    suspend fun deleteDraft(
        email: String,
        id: String,
    )
}
