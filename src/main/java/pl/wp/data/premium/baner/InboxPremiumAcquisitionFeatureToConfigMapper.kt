package pl.wp.data.premium.baner

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerConfig
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PremiumAcquisitionInboxBannerFeature

class InboxPremiumAcquisitionFeatureToConfigMapper :
    BaseMapper<PremiumAcquisitionInboxBannerFeature, PremiumAcquisitionInboxBannerConfig>() {

    /**
     * Every field except isEnabled goes through requireValid from MappingRequirements, brought
     * into scope here.
     */
    override fun map(data: PremiumAcquisitionInboxBannerFeature) = with(MappingRequirements) {
        // A null appearanceThreshold stays null when it reaches requireValid; a present one is
        // converted with toInt first.
        PremiumAcquisitionInboxBannerConfig(
            isEnabled = data.isEnabled,
            message = data.message.requireValid(),
            buttonText = data.buttonText.requireValid(),
            appearanceThreshold = data.appearanceThreshold?.toInt().requireValid(),
            reappearanceTimeMillis = data.reappearanceTimeMillis.requireValid(),
            appearanceTimeMillis = data.appearanceTimeMillis.requireValid()
        )
    }
}
