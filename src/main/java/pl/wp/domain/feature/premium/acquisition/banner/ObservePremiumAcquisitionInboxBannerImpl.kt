/*
 * Streams the logged-in user's premium acquisition inbox banner, or null when the acquisition
 * yields no config. Each config from getPremiumAcquisitionIfAllowed switches the stream to that
 * user's stored banner placement. The placement passes a time check and is then turned into the
 * banner by createPremiumAcquisitionInboxBanner. The clock and the config's appearance time
 * together decide which stored placements get through.
 */
package pl.wp.domain.feature.premium.acquisition.banner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import pl.wp.domain.data.PremiumAcquisitionInboxBannerDao
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBanner
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerConfig
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerPlacement
import pl.wp.domain.feature.premium.acquisition.base.GetPremiumAcquisitionIfAllowed
import pl.wp.domain.feature.user.RequireLoggedUser
import pl.wp.domain.system.clock.Clock

class ObservePremiumAcquisitionInboxBannerImpl(
    private val getPremiumAcquisitionIfAllowed: GetPremiumAcquisitionIfAllowed,
    private val premiumAcquisitionInboxBannerDao: PremiumAcquisitionInboxBannerDao,
    private val createPremiumAcquisitionInboxBanner: CreatePremiumAcquisitionInboxBanner,
    private val clock: Clock,
    private val requireLoggedUser: RequireLoggedUser,
) : ObservePremiumAcquisitionInboxBanner {

    override fun invoke(): Flow<PremiumAcquisitionInboxBanner?> {
        return getPremiumAcquisitionIfAllowed.observeAcquisition { premiumAcquisitionInboxBannerDao.getBanners() }
            .flatMapLatest { config ->
                if (config != null) {
                    // Looked up again for each non-null config, and passed as the email key of the
                    // DAO query.
                    val userId = requireLoggedUser()
                    premiumAcquisitionInboxBannerDao.observeBanner(userEmail = userId)
                        // A missing placement is passed on; an existing one only while still in its display window
                        .filter { result -> result == null || config.isWithinDisplayWindow(result) }
                        .map { createPremiumAcquisitionInboxBanner(banner = it, config = config) }
                } else {
                    // A null config emits one null, and flatMapLatest cancels any earlier
                    // placement stream.
                    flowOf(null)
                }
            }
    }

    private fun PremiumAcquisitionInboxBannerConfig.isWithinDisplayWindow(
        placement: PremiumAcquisitionInboxBannerPlacement,
    ): Boolean {
        // With the clock at 10_000 and appearanceTimeMillis at 3_000 the difference is 7_000, so a
        // creationTimestamp value of 7_000 passes and 6_999 is filtered out.
        return clock.currentTimeMillis() - appearanceTimeMillis <= placement.creationTimestamp.value
    }
}
