/*
 * Reads the premium screen feature from remote config and refreshes the config first on every
 * call.
 */
package pl.wp.data.premium.feature.remote

import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumScreenFeature

class PremiumFeatureConfigRemoteRepositoryImpl(
    private val remoteConfig: RemoteConfig,
) : PremiumFeatureConfigRemoteRepository {

    override suspend fun getPremiumScreenFeature(): PremiumScreenFeature {
        // Called first so that the read below sees whatever this refresh activated.
        remoteConfig.fetchAndActivate()
        return remoteConfig.getFeature(PremiumScreenFeature::class)
    }
}
