/*
 * Backs the promo premium acquisition prompt with two sources. Remote config supplies its settings
 * through the mapper, and the local repository keeps the time the promo was rejected as a raw
 * millisecond value. Timestamps are wrapped in TimestampMillis on the way out and unwrapped on the
 * way in.
 */
package pl.wp.data.premium.promo

import pl.wp.data.premium.promo.local.PromoPremiumAcquisitionLocalRepository
import pl.wp.data.premium.promo.mappers.PromoPremiumAcquisitionFeatureToConfigMapper
import pl.wp.domain.data.PromoPremiumAcquisitionDao
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.premium.PromoPremiumAcquisitionConfig
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PromoPremiumAcquisitionFeature

class PromoPremiumAcquisitionDaoImpl(
    private val remoteConfig: RemoteConfig,
    private val featureMapper: PromoPremiumAcquisitionFeatureToConfigMapper,
    private val localRepository: PromoPremiumAcquisitionLocalRepository,
) : PromoPremiumAcquisitionDao {

    /** Stored time of the promo rejection. Returns null if none was stored. */
    override suspend fun getRejectedTime(): TimestampMillis? {
        return localRepository.getTimestamp()?.let { TimestampMillis(it) }
    }

    override suspend fun getConfig(): PromoPremiumAcquisitionConfig {
        // Unlike the premium screen repository, this class calls no fetchAndActivate before the
        // read.
        val feature = remoteConfig.getFeature(PromoPremiumAcquisitionFeature::class)
        return featureMapper.map(feature)
    }

    override suspend fun setRejectedTime(timestamp: TimestampMillis) {
        localRepository.setTimestamp(timestamp.value)
    }
}
