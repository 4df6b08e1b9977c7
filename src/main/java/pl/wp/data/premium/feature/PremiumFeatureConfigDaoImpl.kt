/*
 * Supplies the domain's premium feature config by asking the remote repository for the premium
 * screen feature and mapping it to the domain model.
 */
package pl.wp.data.premium.feature

import pl.wp.data.premium.feature.mappers.PremiumFeatureConfigRemoteToEntityMapper
import pl.wp.data.premium.feature.remote.PremiumFeatureConfigRemoteRepository
import pl.wp.domain.data.PremiumFeatureConfigDao
import pl.wp.domain.data.model.PremiumFeatureConfig

class PremiumFeatureConfigDaoImpl(
    private val remoteRepository: PremiumFeatureConfigRemoteRepository,
    private val remoteToEntityMapper: PremiumFeatureConfigRemoteToEntityMapper,
) : PremiumFeatureConfigDao {

    /**
     * This class holds no cached result, so each call repeats both the remote read and the
     * mapping.
     */
    override suspend fun getPremiumFeatureConfig(): PremiumFeatureConfig {
        val feature = remoteRepository.getPremiumScreenFeature()
        return remoteToEntityMapper.map(feature)
    }
}
