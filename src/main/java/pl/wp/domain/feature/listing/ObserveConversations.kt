package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.feature.listing.data.ListingParams

interface ObserveConversations {
    /**
     * Star-projected: this interface leaves the emitted element type open.
     */
    fun observe(params: ListingParams): Flow<*>
}
