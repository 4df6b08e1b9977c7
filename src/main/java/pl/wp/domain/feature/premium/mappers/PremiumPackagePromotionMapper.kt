/*
 * Maps a premium package promotion config to the domain promotion by copying the id, text, text
 * colour and background colours across unchanged, with no checks or defaults.
 */
package pl.wp.domain.feature.premium.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.premium.PremiumPackagePromotion
import pl.wp.domain.data.model.premium.PromotePremiumPackageConfig

class PremiumPackagePromotionMapper : BaseMapper<PromotePremiumPackageConfig, PremiumPackagePromotion>() {
    override fun map(data: PromotePremiumPackageConfig): PremiumPackagePromotion = PremiumPackagePromotion(
        id = data.id,
        text = data.text,
        textColorHex = data.textColorHex,
        backgroundColorsHex = data.backgroundColorsHex,
    )
}
