package pl.wp.data.statics

import pl.wp.domain.data.LocationStatisticsDao
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.features.stats.LocationStatsFeature

class LocationStatisticsDaoImpl(private val remoteConfig: RemoteConfig) : LocationStatisticsDao {

    override suspend fun isLocationStatisticsEnabled(): Boolean {
        // Runs before the read so the flag comes from freshly activated config, which means every
        // call repeats the fetch.
        remoteConfig.fetchAndActivate()
        return remoteConfig.getFeature(LocationStatsFeature::class).enabled
    }

    // The onboarding asks for the location that these statistics send, so it is shown only when
    // they are enabled.
    override suspend fun shouldShowOnboarding(): Boolean = isLocationStatisticsEnabled()
}
