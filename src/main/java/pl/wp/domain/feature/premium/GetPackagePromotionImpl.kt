/*
 * Turns the stream of premium status into a stream of promotions. Each emitted status is checked,
 * and only an Active status whose promotion config is enabled and whose promotion window has
 * started yields a mapped promotion. Every other case emits null. The config is read from the DAO
 * again on each status emission.
 */
package pl.wp.domain.feature.premium

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.domain.data.PremiumPackagesDao
import pl.wp.domain.data.model.PremiumStatus
import pl.wp.domain.data.model.premium.PremiumPackagePromotion
import pl.wp.domain.data.model.premium.PromotePremiumPackageConfig
import pl.wp.domain.feature.premium.mappers.PremiumPackagePromotionMapper
import pl.wp.domain.feature.premium_status.ObservePremiumStatus
import pl.wp.domain.system.clock.Clock

class GetPackagePromotionImpl(
    private val observePremiumStatus: ObservePremiumStatus,
    private val premiumPackagesDao: PremiumPackagesDao,
    private val clock: Clock,
    private val premiumPackagePromotionMapper: PremiumPackagePromotionMapper
) : GetPackagePromotion {

    override fun invoke(): Flow<PremiumPackagePromotion?> =
        observePremiumStatus().map { premiumStatus -> getConfigIfAllowedToShow(premiumStatus) }

    private suspend fun getConfigIfAllowedToShow(premiumStatus: PremiumStatus) =
        if (premiumStatus is PremiumStatus.Active) {
            premiumPackagesDao.getPromotePremiumPackageConfig()
                .takeIf { it.enabled && isWithinPromotionPeriod(it, premiumStatus) }
                ?.let { premiumPackagePromotionMapper.map(it) }
        } else {
            null
        }

    // The promotion is shown once the current time reaches the configured period before premium expires.
    fun isWithinPromotionPeriod(
        config: PromotePremiumPackageConfig,
        premiumStatus: PremiumStatus.Active
    ): Boolean {
        // For example, with expiration at 10,000 ms and an appearance period of 3,000 ms, this is
        // true once the clock reads 7,000 or later, and it stays true after expiration since there
        // is no upper bound.
        return premiumStatus.expirationTimestamp.value - config.appearanceTimeUntilPremiumEndMillis <=
            clock.currentTimeMillis()
    }

}
