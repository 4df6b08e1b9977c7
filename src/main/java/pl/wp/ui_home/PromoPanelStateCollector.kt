/*
 * Collector that maps each domain promo panel to its UI state form with the view model's
 * promoPanelMapper and forwards it downstream.
 */
package pl.wp.ui_home

import kotlinx.coroutines.flow.FlowCollector
import pl.wp.domain.data.model.PromoPanel

internal class PromoPanelStateCollector(
    private val downstream: FlowCollector<AcquisitionState.PromoPanel?>,
    private val model: AcquisitionViewModel,
) : FlowCollector<PromoPanel?> {

    override suspend fun emit(promoPanel: PromoPanel?) {
        // Null skips the mapper and is forwarded as null.
        val panel = promoPanel
            ?.let {
                model.promoPanelMapper.map(data = it)
            }

        downstream.emit(value = panel)
    }
}
