/*
 * Fetches a folder's conversations in whole pages and suspends until the listing is no longer
 * loading.
 */
package pl.wp.pocztao2.domain.user.prefetch

import kotlinx.coroutines.flow.first
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.feature.listing.ObserveConversations
import pl.wp.domain.feature.listing.data.ListingParams

private const val CONVERSATION_PAGE_SIZE = 25

class PrefetchOffsetForFolder(
    private val observeConversations: ObserveConversations,
) {
    suspend fun prefetchOffsets(
        folderId: FolderIdentifier,
        numberOfOffsets: Int
    ) {
        // The requested count is numberOfOffsets times 25, so 2 asks for 50; first skips Loading
        // emissions and returns on the first other state.
        observeConversations.observe(ListingParams(folderId, numberOfOffsets * CONVERSATION_PAGE_SIZE))
            .first { it.state != LazyItemsFlow.Loading }
    }
}
