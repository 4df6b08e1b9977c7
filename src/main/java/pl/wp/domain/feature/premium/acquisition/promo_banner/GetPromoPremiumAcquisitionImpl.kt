/*
 * Produces the promo-panel premium acquisition stream by chaining the two base checks. The status
 * and feature gate loads the promo config from the DAO, the reappearance check drops it until the
 * delay after the stored rejection time has passed, and a config that passes both is mapped to a
 * promo panel.
 */
package pl.wp.domain.feature.premium.acquisition.promo_banner

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.domain.data.PromoPremiumAcquisitionDao
import pl.wp.domain.data.model.PromoPanel
import pl.wp.domain.data.model.premium.PromoPremiumAcquisitionConfig
import pl.wp.domain.feature.premium.acquisition.base.GetIfReappearanceAllowed
import pl.wp.domain.feature.premium.acquisition.base.GetPremiumAcquisitionIfAllowed
import pl.wp.domain.feature.premium.acquisition.promo_banner.mappers.PromoAcquisitionConfigToAcquisitionMapper
import pl.wp.domain.system.promo.GetPromoPremiumAcquisition

class GetPromoPremiumAcquisitionImpl @Inject constructor(
    private val getPremiumAcquisitionIfAllowed: GetPremiumAcquisitionIfAllowed,
    private val promoPremiumAcquisitionDao: PromoPremiumAcquisitionDao,
    private val getIfReappearanceAllowed: GetIfReappearanceAllowed,
    private val mapper: PromoAcquisitionConfigToAcquisitionMapper,
) : GetPromoPremiumAcquisition {

    /**
     * The rejection time and clock are read only when the status stream emits. For example, a
     * rejection stored at 1000 with a 500 ms delay hides the panel until the clock reads 1500 or
     * more.
     */
    override fun invoke(): Flow<PromoPanel.PremiumAcquisitionPromoPanel?> =
        getPremiumAcquisitionIfAllowed.observeAcquisition(
            getAcquisition = { promoPremiumAcquisitionDao.getConfig() },
        ).map { cfg ->
            getIfReappearanceAllowed.isReappearanceAllowed(
                getRejectedTime = { promoPremiumAcquisitionDao.getRejectedTime() },
                config = cfg as PromoPremiumAcquisitionConfig?,
            )?.let {
                mapper.map(it)
            }
        }
}
