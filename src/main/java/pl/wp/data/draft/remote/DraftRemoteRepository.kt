package pl.wp.data.draft.remote

/**
 * The server's drafts, addressed by their mail id.
 */
internal interface DraftRemoteRepository {
    suspend fun deleteDraft(mailId: String)

    suspend fun createDraft(request: CreateDraftRemoteRequest): CreateDraftRemoteResult

    suspend fun updateDraft(draft: UpdateDraftRemoteRequest)

    suspend fun editDraft(draft: UpdateDraftRemoteRequest)
}
