/*
 * Flow wrapper that, when collected, collects the domain banner flow through a
 * PremiumInboxBannerStateCollector, so each upstream value reaches the caller mapped to the UI
 * banner.
 */
package pl.wp.ui_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBanner

internal class PremiumInboxBannerStateFlow(
    private val upstream: Flow<PremiumAcquisitionInboxBanner?>,
    private val model: AcquisitionViewModel,
) : Flow<AcquisitionState.PremiumInboxBanner> {

    override suspend fun collect(collector: FlowCollector<AcquisitionState.PremiumInboxBanner>) {
        // Casting to the nullable collector type lets it be handed to
        // PremiumInboxBannerStateCollector, which emits null whenever the upstream banner is null.
        @Suppress("UNCHECKED_CAST")
        upstream.collect(collector = PremiumInboxBannerStateCollector(downstream = collector as FlowCollector<AcquisitionState.PremiumInboxBanner?>, model = model))
    }
}
