package pl.wp.pocztao2.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.wp.ui_home.HomeState

/**
 * Mapuje kolejne [HomeState] na informacje, czy lista jest pusta.
 */
internal class ListingEmptyMapFlow(
    private val source: Flow<HomeState>,
) : Flow<Boolean> {
    /**
     * Each collect starts a new collection of source, and equal consecutive values are not
     * filtered.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ListingEmptyMapCollector(collector))
    }
}
