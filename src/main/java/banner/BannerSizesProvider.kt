/*
 * Reports the banner's allowed sizes on each call by wrapping the configured size list in
 * SpecificAdSizes.
 */
package banner

import ad.creation.AdSizeOption
import ad.creation.SpecificAdSizes
import ad.provider.ScreenSupplier

class BannerSizesProvider(private val bannerParams: BannerParams) : ScreenSupplier {
    override fun invoke(): AdSizeOption {
        return SpecificAdSizes(bannerParams.sizes)
    }
}
