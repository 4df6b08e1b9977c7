/*
 * Turns a premium acquisition promo config into the premium acquisition promo panel by copying its
 * title, message and button text across unchanged, field by field, with no other logic.
 */
package pl.wp.domain.feature.premium.acquisition.promo_banner.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.PromoPanel
import pl.wp.domain.data.model.premium.PromoPremiumAcquisitionConfig

class PromoAcquisitionConfigToAcquisitionMapper :
    BaseMapper<PromoPremiumAcquisitionConfig, PromoPanel.PremiumAcquisitionPromoPanel>() {
    override fun map(data: PromoPremiumAcquisitionConfig): PromoPanel.PremiumAcquisitionPromoPanel = PromoPanel.PremiumAcquisitionPromoPanel(
        title = data.title,
        message = data.message,
        buttonText = data.buttonText,
    )
}
