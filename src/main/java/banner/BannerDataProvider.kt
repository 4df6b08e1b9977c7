/*
 * Describes the banner impression for a bid request. Each invoke returns an ImpObject of type
 * "banner" whose map is built from the configured sizes.
 */
package banner

import ad.bidrequest.ImpObject
import ad.provider.DependencySupplier
import util.buildMap

class BannerDataProvider(private val bannerParams: BannerParams) : DependencySupplier {
    override fun invoke(): ImpObject {
        // One "h"/"w" entry per configured size under "format"
        return ImpObject("banner", buildMap {
            // The list keeps the order of bannerParams.sizes, and an empty sizes list gives an
            // empty format list.
            map.put("format", bannerParams.sizes.map { size ->
                buildMap {
                    map.put("h", size.height)
                    map.put("w", size.width)
                }
            })
        })
    }
}
