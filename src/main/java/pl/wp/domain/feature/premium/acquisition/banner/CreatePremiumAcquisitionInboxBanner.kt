/*
 * Turns a stored placement and its config into the banner to display. The timestamp and folder
 * come from the placement, and the message and button text come from the config. A null placement
 * yields null, so no stored placement means no banner.
 */
package pl.wp.domain.feature.premium.acquisition.banner

import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBanner
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerConfig
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerPlacement

class CreatePremiumAcquisitionInboxBanner {
    operator fun invoke(
        banner: PremiumAcquisitionInboxBannerPlacement?,
        config: PremiumAcquisitionInboxBannerConfig
    ): PremiumAcquisitionInboxBanner? {
        return banner?.let {
            PremiumAcquisitionInboxBanner(
                timestampMillis = banner.messageTimestamp,
                visibleInFolder = banner.messageFolder,
                message = config.message,
                buttonText = config.buttonText,
            )
        }
    }
}
