/*
 * Collector that maps each incoming domain inbox banner to the UI banner type with the view
 * model's mapper and passes the result downstream.
 */
package pl.wp.ui_home

import kotlinx.coroutines.flow.FlowCollector
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBanner

internal class PremiumInboxBannerStateCollector(
    private val downstream: FlowCollector<AcquisitionState.PremiumInboxBanner?>,
    private val model: AcquisitionViewModel,
) : FlowCollector<PremiumAcquisitionInboxBanner?> {

    override suspend fun emit(premiumInboxBanner: PremiumAcquisitionInboxBanner?) {
        // A null banner skips the mapper and is forwarded as null, so downstream still gets one
        // emission per upstream value.
        val banner = premiumInboxBanner
            ?.let {
                model.premiumInboxBannerMapper.map(data = it)
            }

        downstream.emit(value = banner)
    }
}
