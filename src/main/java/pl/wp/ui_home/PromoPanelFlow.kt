/*
 * Flow that turns a stream of folder ids into promo panels by collecting the upstream folders
 * through a PromoPanelFolderCollector bound to the view model.
 */
package pl.wp.ui_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.wp.domain.data.model.PromoPanel
import pl.wp.ui_shared.folders.FolderId

internal class PromoPanelFlow(
    private val upstream: Flow<FolderId>,
    private val model: AcquisitionViewModel,
) : Flow<PromoPanel?> {

    /**
     * Each collection starts a fresh upstream collection; nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<PromoPanel?>) {
        upstream.collect(collector = PromoPanelFolderCollector(downstream = collector, model = model))
    }
}
