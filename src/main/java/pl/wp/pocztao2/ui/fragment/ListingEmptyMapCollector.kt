/*
 * Turns each home state into whether its listing has no items and forwards that flag downstream.
 */
package pl.wp.pocztao2.ui.fragment

import kotlinx.coroutines.flow.FlowCollector
import pl.wp.ui_home.HomeState

internal class ListingEmptyMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<HomeState> {
    override suspend fun emit(value: HomeState) {
        collector.emit(value.listingItems.isEmpty())
    }
}
