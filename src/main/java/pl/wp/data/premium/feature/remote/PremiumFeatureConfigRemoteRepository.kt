/*
 * Fetches the premium screen feature settings from a remote source.
 */
package pl.wp.data.premium.feature.remote

import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumScreenFeature

interface PremiumFeatureConfigRemoteRepository {
    suspend fun getPremiumScreenFeature(): PremiumScreenFeature
}
