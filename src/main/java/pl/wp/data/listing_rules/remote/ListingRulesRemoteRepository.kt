/*
 * Fetches the listing rules from the server for a given request.
 */
package pl.wp.data.listing_rules.remote

internal interface ListingRulesRemoteRepository {
    suspend fun getListingRules(request: GetListingRulesRemoteRequest): ListingRulesRemoteResult
}
