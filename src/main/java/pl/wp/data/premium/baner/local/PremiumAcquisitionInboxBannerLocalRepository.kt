/*
 * The inbox banner stored per user email, observed, saved and deleted by that email.
 */
package pl.wp.data.premium.baner.local

import kotlinx.coroutines.flow.Flow

interface PremiumAcquisitionInboxBannerLocalRepository {
    fun observeByUserEmail(userEmail: String): Flow<InboxPremiumAcquisitionBannerLocalDto?>

    suspend fun deleteByUserEmail(userEmail: String)

    suspend fun saveBanner(banner: InboxPremiumAcquisitionBannerLocalDto)
}
