package pl.wp.domain.feature.premium.acquisition.banner

import pl.wp.domain.data.PremiumAcquisitionInboxBannerDao
import pl.wp.domain.feature.user.RequireLoggedUser
import pl.wp.domain.system.clock.Clock

class RejectPremiumAcquisitionInboxBannerImpl(
    private val premiumAcquisitionInboxBannerDao: PremiumAcquisitionInboxBannerDao,
    private val clock: Clock,
    private val requireLoggedUser: RequireLoggedUser,
) : RejectPremiumAcquisitionInboxBanner {

    /**
     * Deletes this user's banner first, then prunes all stored banners older than the clock's
     * nanoTime reading.
     */
    override suspend fun invoke() {
        val userId = requireLoggedUser()
        premiumAcquisitionInboxBannerDao.deleteBanner(userId = userId)
        premiumAcquisitionInboxBannerDao.deleteBannersOlderThan(clock.nanoTime())
    }
}
