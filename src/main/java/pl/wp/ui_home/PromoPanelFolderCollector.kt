/*
 * Collector that, for each folder id, emits the first promo panel from the view model's provider
 * when the folder is a main folder, and null otherwise.
 */
package pl.wp.ui_home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import pl.wp.domain.data.model.PromoPanel
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.MainFolderId

internal class PromoPanelFolderCollector(
    private val downstream: FlowCollector<PromoPanel?>,
    private val model: AcquisitionViewModel,
) : FlowCollector<FolderId> {

    /**
     * The provider is called anew for every main folder, and first() suspends until its flow
     * emits, holding back later folders meanwhile; an empty provider flow makes first() throw
     * NoSuchElementException.
     */
    override suspend fun emit(folderId: FolderId) {
        // Promo panels are only fetched for main folders.
        when (folderId) {
            is MainFolderId -> model.promoPanelFlowProvider().first()
            else -> null
        }.let { flow ->
            downstream.emit(value = flow)
        }
    }
}
