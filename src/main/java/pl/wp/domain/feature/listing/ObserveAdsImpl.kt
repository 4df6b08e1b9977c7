/*
 * Streams the ad slots for a folder listing and recomputes them on every premium-status emission.
 * Ads appear only while premium is inactive and targeting is allowed. Native links are limited to
 * main folders. Native links and banners are each read from their own config, gated by its enabled
 * flag, and then joined.
 */
package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.domain.data.AdsConfigDao
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.feature.listing.data.AdSlot
import pl.wp.domain.feature.premium.IsPremiumStatusActive
import pl.wp.domain.feature.user_targeting.IsUserTargetingAllowed

class ObserveAdsImpl(
    private val isPremiumStatusActive: IsPremiumStatusActive,
    private val isUserTargetingAllowed: IsUserTargetingAllowed,
    private val adsConfigDao: AdsConfigDao
) : ObserveAds {
    private val mainFolders = MainFolderIdentifier.entries

    /**
     * The targeting check and both config reads run again on every premium emission, not just
     * once.
     */
    override fun observe(folderIdentifier: FolderIdentifier): Flow<List<Pair<UInt, AdSlot>>> =
        isPremiumStatusActive().map { isPremiumActive ->
            // Ads only for non-premium users who allow targeting
            val adsEnabled = !isPremiumActive && isUserTargetingAllowed()

            adsEnabled.loadIfEnabled {
                // Native-link pairs come before banner pairs, and positions are neither sorted nor
                // deduplicated.
                folderIdentifier.getNativeLinks() + getBanners()
            }
        }

    private suspend fun getBanners(): List<Pair<UInt, AdSlot>> {
        val adsConfig = adsConfigDao.getBannersConfig()

        return adsConfig.enabled.loadIfEnabled {
            adsConfig.positions.map { it to AdSlot.BANNER }
        }
    }

    private suspend fun FolderIdentifier.getNativeLinks(): List<Pair<UInt, AdSlot>> {
        val adsConfig = adsConfigDao.getNativeLinksConfig()
        // A folder outside the MainFolderIdentifier entries gets no native links, even when the
        // config enables them.
        val enabled = adsConfig.enabled && this in mainFolders

        return enabled.loadIfEnabled {
            adsConfig.positions.map { it to AdSlot.NATIVE_LINK }
        }
    }

    private suspend fun Boolean.loadIfEnabled(getValue: suspend () -> List<Pair<UInt, AdSlot>>) =
        if (this) getValue() else emptyList()
}
