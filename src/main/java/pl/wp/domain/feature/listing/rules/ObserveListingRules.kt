package pl.wp.domain.feature.listing.rules

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.ListingRules

/**
 * The listing rules of the logged user.
 */
interface ObserveListingRules {
    operator fun invoke(): Flow<ListingRules>
}
