/*
 * Fetches listing rules by POSTing the enabled binders to the listing queries endpoint and
 * returning the parsed result unchanged.
 */
package pl.wp.data.listing_rules.remote

import pl.wp.data.base.remote.DefaultEndpointsCreator
import retrofit2.http.Body
import retrofit2.http.POST

internal class ListingRulesRemoteRepositoryImpl(
    endpointsCreator: DefaultEndpointsCreator,
) : ListingRulesRemoteRepository {

    interface Endpoints {

        @POST("/api/v4/mobile/listing_queries")
        suspend fun fetchListingRules(
            @Body request: GetListingRulesRemoteRequest,
        ): ListingRulesRemoteResult
    }

    /**
     * The interface is created on first use and shared by later calls.
     */
    private val endpoints: Lazy<Endpoints> = endpointsCreator.createLazy(Endpoints::class)

    override suspend fun getListingRules(
        request: GetListingRulesRemoteRequest,
    ): ListingRulesRemoteResult {
        return endpoints.value.fetchListingRules(request = request)
    }
}
