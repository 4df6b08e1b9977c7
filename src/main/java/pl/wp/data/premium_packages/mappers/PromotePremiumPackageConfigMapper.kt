/*
 * Maps the remote-config promotion feature into a PromotePremiumPackageConfig by copying each
 * field into the domain model. enabled is copied as is. Every other field passes through
 * requireNotNull, except the background colour list, which passes through requireNotEmpty.
 * appearanceTimeUntilPremiumEndMillis keeps its millisecond value unchanged.
 */
package pl.wp.data.premium_packages.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements.requireNotEmpty
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull
import pl.wp.domain.data.model.premium.PremiumPackageId
import pl.wp.domain.data.model.premium.PromotePremiumPackageConfig
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagePromotionFeature

class PromotePremiumPackageConfigMapper :
    BaseMapper<PremiumPackagePromotionFeature, PromotePremiumPackageConfig>() {
    override fun map(data: PremiumPackagePromotionFeature): PromotePremiumPackageConfig {
        return PromotePremiumPackageConfig(
            id = PremiumPackageId(data.packageId.requireNotNull()),
            enabled = data.enabled,
            text = data.message.requireNotNull(),
            textColorHex = data.messageColorHex.requireNotNull(),
            backgroundColorsHex = data.backgroundColorsHex.requireNotEmpty(),
            appearanceTimeUntilPremiumEndMillis = data.appearanceTimeUntilPremiumEndMillis.requireNotNull(),
        )
    }
}
