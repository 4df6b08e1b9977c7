package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerPlacement

/**
 * Access to Inbox banners to remind about Premium user acquisition
 */
interface PremiumAcquisitionInboxBannerDao {

    /**
     * Delete banner's info
     * @param userEmail user email
     * @return [Result] of [Unit].
     */
    suspend fun deleteBanner(
        userEmail: String,
    ): Result<Unit>

    /**
     * Get banner objects
     * @return [DataSource] of [List] of [PremiumAcquisitionInboxBannerPlacement]
     */
    suspend fun getBanners(): Result<DataSource<List<PremiumAcquisitionInboxBannerPlacement?>>>

    /**
     * Clear banner's DB
     * @return [Result] of [Unit].
     */
    suspend fun clearBanners(): Result<Unit>

    /**
     * Delete info about banner is older than provided argument
     * @param timestamp timestamp to compare placement creation
     * @return [Result] of [Unit]
     */
    suspend fun deleteBannersOlderThan(
        timestamp: Long,
    ): Result<Unit>

    /**
     * Insert info about user's banner
     * @param userEmail user's email
     * @param banner banner placement
     * @return [Result] of [Unit]
     */
    suspend fun insertBanner(
        userEmail: String,
        banner: PremiumAcquisitionInboxBannerPlacement,
    ): Result<Unit>

    /**
     * Observe banner by userEmail
     * @param userEmail user email
     * @return [Flow] of [Result] of [DataSource] of [PremiumAcquisitionInboxBannerPlacement]
     */
    fun observeBanner(
        userEmail: String,
    ): Flow<Result<DataSource<PremiumAcquisitionInboxBannerPlacement?>>>
}
