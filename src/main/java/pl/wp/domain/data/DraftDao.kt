package pl.wp.domain.data

/**
 * Dao for managing draft messages.
 */
interface DraftDao {

    /**
     * Deletes the draft.
     * @param id The ID of the draft.
     *
     * @return [Result] of [Unit] if the draft was successfully deleted.
     */
    suspend fun deleteDraft(
        email: String,
        id: String,
    ): Result<Unit>
}
