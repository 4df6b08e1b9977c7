/*
 * Fetches flashcards options through Retrofit from the profile endpoint, passing the caller's
 * entity tag as an If-None-Match conditional request header.
 */
package pl.wp.data.flashcards.remote

import pl.wp.data.base.remote.DefaultEndpointsCreator
import pl.wp.data.base.retrofit.etag.ResultWithETag
import pl.wp.data.flashcards.remote.result.FlashcardsOptionsResult
import retrofit2.http.GET
import retrofit2.http.Header

internal class FlashcardsRemoteRepositoryImpl(
    endpointsCreator: DefaultEndpointsCreator,
) : FlashcardsRemoteRepository {

    /**
     * A null eTag leaves the If-None-Match header out, because Retrofit skips null header values.
     */
    private interface FlashcardEndpoints {

        // Profile request that omits every field except the flashcards options
        @GET("/api/v1/mobile/profile?omit=labels%2Baccount_name%2Bname%2Bsurname%2Badv_uuid%2Bphoto%2Bpayments_mode%2Bdeveloper_options_activated%2Bhighlights_onboarding")
        suspend fun fetchProfile(
            @Header("If-None-Match") eTag: String?,
        ): ResultWithETag<FlashcardsOptionsResult>
    }

    /**
     * The endpoint object is reached through value only when a fetch runs, not when the repository
     * is constructed.
     */
    private val endpoints = endpointsCreator.createLazy(FlashcardEndpoints::class)

    override suspend fun fetchFlashcardsOptions(eTag: String?): ResultWithETag<FlashcardsOptionsResult> = endpoints.value.fetchProfile(eTag)
}
