package pl.wp.data.premium.baner

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerConfig
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PremiumAcquisitionInboxBannerFeature

class InboxPremiumAcquisitionFeatureToConfigMapper :
    BaseMapper<PremiumAcquisitionInboxBannerFeature, PremiumAcquisitionInboxBannerConfig>() {

    /**
     * Every field except enabled goes through requireNotNull from MappingRequirements, brought
     * into scope here.
     */
    override fun map(data: PremiumAcquisitionInboxBannerFeature) = with(MappingRequirements) {
        // A null appearanceThreshold stays null when it reaches requireNotNull; a present one is
        // converted with toInt first.
        PremiumAcquisitionInboxBannerConfig(
            enabled = data.enabled,
            message = data.message.requireNotNull(),
            buttonText = data.buttonText.requireNotNull(),
            appearanceThreshold = data.appearanceThreshold?.toInt().requireNotNull(),
            reappearanceTimeMillis = data.reappearanceTimeMillis.requireNotNull(),
            appearanceTimeMillis = data.appearanceTimeMillis.requireNotNull()
        )
    }
}
