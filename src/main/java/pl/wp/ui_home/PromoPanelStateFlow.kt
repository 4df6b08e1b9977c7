/*
 * Flow wrapper whose collection runs the domain promo panel flow through a
 * PromoPanelStateCollector, handing each mapped UI panel to the caller's collector.
 */
package pl.wp.ui_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.wp.domain.data.model.PromoPanel

internal class PromoPanelStateFlow(
    private val upstream: Flow<PromoPanel?>,
    private val model: AcquisitionViewModel,
) : Flow<AcquisitionState.PromoPanel> {

    override suspend fun collect(collector: FlowCollector<AcquisitionState.PromoPanel>) {
        // The cast gives the collector the nullable type PromoPanelStateCollector needs; that
        // collector emits null whenever upstream does.
        @Suppress("UNCHECKED_CAST")
        upstream.collect(collector = PromoPanelStateCollector(downstream = collector as FlowCollector<AcquisitionState.PromoPanel?>, model = model))
    }
}
