/*
 * Turns the banner settings into the shared ad parameters. Each call builds a new BaseAdParams
 * from the identity, consent and tracking fields of the one BannerParams it holds.
 */
package banner

import ad.provider.BaseAdParams
import ad.provider.StateSupplier

class BannerConfigProvider(private val bannerParams: BannerParams) : StateSupplier {
    override fun invoke(): BaseAdParams {
        // Sizes are left out here because BannerDataProvider and BannerSizesProvider pass them on.
        return BaseAdParams(
            tagId = bannerParams.tagId,
            currency = bannerParams.currency,
            userId = bannerParams.userId,
            doNotTrack = bannerParams.doNotTrack,
            yearOfBirth = bannerParams.yearOfBirth,
            getPageViewId = bannerParams.getPageViewId,
            consent = bannerParams.consent,
            hem = bannerParams.hem,
            extendedIds = bannerParams.extendedIds
        )
    }
}
