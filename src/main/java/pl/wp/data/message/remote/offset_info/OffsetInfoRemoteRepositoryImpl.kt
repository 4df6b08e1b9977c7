/*
 * Fetches offset info through a Retrofit endpoint interface, which POSTs the request as the body
 * and asks for a JSON reply. The decoded result is returned to the caller unchanged.
 */
package pl.wp.data.message.remote.offset_info

import kotlin.Lazy
import pl.wp.data.base.remote.DefaultEndpointsCreator
import pl.wp.data.message.remote.offset_info.result.OffsetInfoRemoteResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal class OffsetInfoRemoteRepositoryImpl(endpointsCreator: DefaultEndpointsCreator) :
    OffsetInfoRemoteRepository {

    /**
     * Held as a Lazy, so the endpoint proxy is built on the first fetch and that same instance
     * serves every later call.
     */
    private val endpoints: Lazy<OffsetInfoEndpoints> =
        endpointsCreator.createLazy(OffsetInfoEndpoints::class)

    override suspend fun fetchOffsetInfo(request: OffsetInfoRequest): OffsetInfoRemoteResult =
        endpoints.value.fetchOffsetInfo(request)

    interface OffsetInfoEndpoints {

        @Headers(
            "Accept:application/json",
            "ALL_TIMEOUTS:60000",
        )
        @POST("/api/v4/mobile/listing_info")
        suspend fun fetchOffsetInfo(@Body request: OffsetInfoRequest): OffsetInfoRemoteResult
    }
}
