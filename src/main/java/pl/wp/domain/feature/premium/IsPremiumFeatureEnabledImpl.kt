/*
 * Reports whether the premium screen should be available, read from the premium feature config on
 * every invocation.
 */
package pl.wp.domain.feature.premium

import pl.wp.domain.data.PremiumFeatureConfigDao

class IsPremiumFeatureEnabledImpl(
    private val premiumFeatureConfigDao: PremiumFeatureConfigDao
) : IsPremiumFeatureEnabled {

    override suspend operator fun invoke() =
        premiumFeatureConfigDao.getPremiumFeatureConfig().shouldPremiumScreenBeAvailable

}
