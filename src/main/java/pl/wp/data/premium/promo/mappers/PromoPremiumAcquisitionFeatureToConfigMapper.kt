package pl.wp.data.premium.promo.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.premium.PromoPremiumAcquisitionConfig
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PromoPremiumAcquisitionFeature

class PromoPremiumAcquisitionFeatureToConfigMapper : BaseMapper<PromoPremiumAcquisitionFeature, PromoPremiumAcquisitionConfig>() {

    override fun map(data: PromoPremiumAcquisitionFeature): PromoPremiumAcquisitionConfig {
        // Every text field and the reappearance time go through requireNotNull. Only enabled is
        // copied unchecked, and the time becomes Long after its check.
        return with(MappingRequirements) {
            PromoPremiumAcquisitionConfig(
                enabled = data.enabled,
                title = data.title.requireNotNull(),
                message = data.message.requireNotNull(),
                buttonText = data.buttonText.requireNotNull(),
                reappearanceTimeMillis = data.reappearanceTimeMillis.requireNotNull().toLong(),
            )
        }
    }
}
