package pl.wp.pocztao2.domain.listing

import kotlinx.coroutines.runBlocking
import pl.wp.domain.data.model.ListingRules
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * Blocks the calling thread until the listing rules are loaded.
 */
class GetListingRulesBlocking(
    private val getListingRules: GetListingRules,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    /**
     * The calling thread waits while the fetch runs on the background dispatcher, so a main-thread
     * call stalls it.
     */
    fun loadListingRulesBlocking(): ListingRules = runBlocking(coroutineDispatchers.background) { getListingRules.fetchListingRules() }
}
