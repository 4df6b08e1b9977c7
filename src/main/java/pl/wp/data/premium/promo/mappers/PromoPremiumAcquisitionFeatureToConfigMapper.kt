package pl.wp.data.premium.promo.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.premium.PromoPremiumAcquisitionConfig
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PromoPremiumAcquisitionFeature

class PromoPremiumAcquisitionFeatureToConfigMapper : BaseMapper<PromoPremiumAcquisitionFeature, PromoPremiumAcquisitionConfig>() {

    override fun map(data: PromoPremiumAcquisitionFeature): PromoPremiumAcquisitionConfig {
        // Every text field and the reappearance time go through requireValid. Only enabled is
        // copied unchecked, and the time becomes Long after its check.
        return with(MappingRequirements) {
            PromoPremiumAcquisitionConfig(
                promoEnabled = data.enabled,
                title = requireValid(data.title),
                message = requireValid(data.message),
                buttonText = requireValid(data.buttonText),
                reappearanceTimeMillis = requireValid(data.reappearanceTimeMillis).toLong(),
            )
        }
    }
}
