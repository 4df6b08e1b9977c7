/*
 * Reads the listing rules once by taking the first value the rules stream emits and suspending
 * until it arrives.
 */
package pl.wp.pocztao2.domain.listing

import kotlinx.coroutines.flow.first
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.feature.listing.rules.ObserveListingRules

class GetListingRules(private val observeListingRules: ObserveListingRules) {

    suspend fun fetchListingRules(): ListingRules = observeListingRules().first()
}
