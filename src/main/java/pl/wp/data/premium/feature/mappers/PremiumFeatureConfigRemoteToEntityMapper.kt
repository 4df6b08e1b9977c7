/*
 * Turns the remote premium screen feature into the domain config by copying only its enabled flag.
 */
package pl.wp.data.premium.feature.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.PremiumFeatureConfig
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumScreenFeature

class PremiumFeatureConfigRemoteToEntityMapper : BaseMapper<PremiumScreenFeature, PremiumFeatureConfig>() {

    override fun map(data: PremiumScreenFeature): PremiumFeatureConfig {
        // Any other field of the feature is dropped.
        return PremiumFeatureConfig(shouldPremiumScreenBeAvailable = data.enabled)
    }
}
