/*
 * Copies a package promotion into screen state field by field. The domain id is unwrapped and
 * rewrapped as a state PackageId, and the text and hex colour strings pass through unchanged.
 */
package pl.wp.pocztao2.ui.premium.mapper

import pl.wp.domain.data.model.premium.PremiumPackagePromotion
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.ui.premium.PremiumPackagesState

class PackagePromotionEntityToStateMapper : Mapper<PremiumPackagePromotion, PremiumPackagesState.PackagePromotion> {
    override fun map(from: PremiumPackagePromotion): PremiumPackagesState.PackagePromotion = with(from) {
        PremiumPackagesState.PackagePromotion(
            id = PremiumPackagesState.PackageId(id.id),
            text = text,
            textColorHex = textColorHex,
            backgroundColorsHex = backgroundColorsHex,
        )
    }
}
