/*
 * Provides the premium feature configuration to the domain layer.
 */
package pl.wp.domain.data

import pl.wp.domain.data.model.PremiumFeatureConfig

interface PremiumFeatureConfigDao {
    suspend fun getPremiumFeatureConfig(): PremiumFeatureConfig
}
