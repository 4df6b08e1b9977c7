package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerConfig
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerPlacement

/**
 * Access to Inbox banners to remind about Premium user acquisition
 */
interface PremiumAcquisitionInboxBannerDao {

    /**
     * Delete banner's info
     * @param userEmail user email
     */
    suspend fun deleteBanner(
        userEmail: String,
    )

    /**
     * Get the banner's config
     * @return [PremiumAcquisitionInboxBannerConfig]
     */
    suspend fun getBanners(): PremiumAcquisitionInboxBannerConfig

    /**
     * Get when the user rejected the banner
     * @return [TimestampMillis] of the rejection, null when never rejected
     */
    suspend fun clearBanners(): TimestampMillis?

    /**
     * Delete info about banner is older than provided argument
     * @param timestamp timestamp to compare placement creation
     */
    suspend fun deleteBannersOlderThan(
        timestamp: Long,
    )

    /**
     * Insert info about user's banner
     * @param userEmail user's email
     * @param banner banner placement
     */
    suspend fun insertBanner(
        userEmail: String,
        banner: PremiumAcquisitionInboxBannerPlacement,
    )

    /**
     * Observe banner by userEmail
     * @param userEmail user email
     * @return [Flow] of [PremiumAcquisitionInboxBannerPlacement]
     */
    fun observeBanner(
        userEmail: String,
    ): Flow<PremiumAcquisitionInboxBannerPlacement?>
}
