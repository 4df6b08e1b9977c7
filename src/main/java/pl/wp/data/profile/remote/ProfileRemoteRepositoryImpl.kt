/*
 * Retrofit-backed profile fetch. The nested endpoint interface declares a GET whose If-None-Match
 * header carries the caller's ETag, so the server can answer that nothing changed. The result
 * arrives paired with the response's ETag.
 */
package pl.wp.data.profile.remote

import kotlin.Lazy
import pl.wp.data.base.remote.DefaultEndpointsCreator
import pl.wp.data.base.retrofit.etag.ResultWithETag
import retrofit2.http.GET
import retrofit2.http.Header

internal class ProfileRemoteRepositoryImpl(endpointsCreator: DefaultEndpointsCreator) : ProfileRemoteRepository {

    interface ProfileEndpoints {
        @GET("/api/v1/mobile/profile?omit=labels")
        suspend fun fetchProfile(@Header("If-None-Match") eTag: String?): ResultWithETag<ProfileRemoteResult>
    }

    /**
     * Read through value only at call time, so building the Retrofit proxy can wait until the
     * first fetch.
     */
    private val endpoints: Lazy<ProfileEndpoints> = endpointsCreator.createLazy(ProfileEndpoints::class)

    /**
     * A null eTag makes Retrofit omit the header, which turns this into an unconditional request.
     */
    override suspend fun fetchProfile(eTag: String?): ResultWithETag<ProfileRemoteResult> {
        return endpoints.value.fetchProfile(eTag)
    }
}
