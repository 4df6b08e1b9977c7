/*
 * Fetches the alias list over HTTP, sending the previous ETag as If-None-Match so the server can
 * report no change, and returns the body wrapped with its ETag.
 */
package pl.wp.data.aliases.remote

import pl.wp.data.base.remote.DefaultEndpointsCreator
import pl.wp.data.base.retrofit.etag.ResultWithETag
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

internal class AliasesRemoteRepositoryImpl(endpointsCreator: DefaultEndpointsCreator) : AliasesRemoteRepository {
    /**
     * The Retrofit endpoint is created on first use.
     */
    private val endpoints by endpointsCreator.createLazy(AliasEndpoints::class)
    override suspend fun fetchAliases(eTag: String?) = endpoints.fetchAliases(eTag)

    interface AliasEndpoints {
        @Headers("Accept:application/json")
        @GET("/api/v1/mobile/aliases")
        suspend fun fetchAliases(@Header("If-None-Match") eTag: String?): ResultWithETag<AliasesRemoteResult>
    }
}
