package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.data.model.listing.Conversation
import pl.wp.domain.feature.listing.data.ListingParams

interface ObserveConversations {
    /**
     * Emits the conversations of the listing of [params] with the state of loading more.
     */
    fun observe(params: ListingParams): Flow<LazyItemsFlow<Conversation>>
}
