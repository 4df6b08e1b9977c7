/*
 * Implements the draft repository by forwarding each call to a Retrofit endpoint interface. For
 * update and edit, the request is split: its mail id goes into the URL path and only its nested
 * draft goes in the body.
 */
package pl.wp.data.draft.remote

import pl.wp.data.base.remote.DefaultEndpointsCreator
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

internal class DraftRemoteRepositoryImpl(
    endpointsCreator: DefaultEndpointsCreator
) : DraftRemoteRepository {

    /**
     * The endpoint implementation comes from the creator's delegate, built from the private
     * Endpoints interface below.
     */
    private val endpoints by endpointsCreator.createLazy(Endpoints::class)

    override suspend fun deleteDraft(mailId: String) {
        endpoints.deleteDraft(mailId)
    }

    /**
     * The route carries no mail id, and the ids of the new draft come back in the result.
     */
    override suspend fun createDraft(request: CreateDraftRemoteRequest): CreateDraftRemoteResult =
        endpoints.createDraft(request)

    override suspend fun updateDraft(draft: UpdateDraftRemoteRequest) {
        endpoints.updateDraft(draft.mailId, draft.draft)
    }

    /**
     * Takes the same input as updateDraft, but POSTs it to the edit sub-path instead of PATCHing
     * the draft itself.
     */
    override suspend fun editDraft(draft: UpdateDraftRemoteRequest) {
        endpoints.editDraft(draft.mailId, draft.draft)
    }

    private interface Endpoints {

        @DELETE("/api/v2/mobile/drafts/{mailId}")
        suspend fun deleteDraft(@Path("mailId") mailId: String)

        @POST("/api/v2/mobile/drafts")
        suspend fun createDraft(@Body request: CreateDraftRemoteRequest): CreateDraftRemoteResult

        @PATCH("/api/v2/mobile/drafts/{mailId}")
        suspend fun updateDraft(@Path("mailId") mailId: String, @Body draft: UpdateDraftRemoteRequest.Draft)

        @POST("/api/v2/mobile/drafts/{mailId}/edit")
        suspend fun editDraft(@Path("mailId") mailId: String, @Body draft: UpdateDraftRemoteRequest.Draft)
    }
}
