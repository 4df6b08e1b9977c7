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
     * Deletes this user's banner first, then records the rejection at the clock's current time in
     * milliseconds.
     */
    override suspend fun invoke() {
        val userId = requireLoggedUser()
        premiumAcquisitionInboxBannerDao.deleteBanner(userEmail = userId)
        premiumAcquisitionInboxBannerDao.deleteBannersOlderThan(clock.currentTimeMillis())
    }
}
