/*
 * Reads the PremiumPackageBadges config string and decodes it as JSON, falling back to a disabled
 * feature with no badges.
 */
package pl.wp.pocztao2.remote_config.features.premium_packages

import kotlinx.serialization.json.Json
import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.FeatureProvider
import pl.wp.pocztao2.remote_config.base.getStringOrNull

class PremiumPackagesBadgesFeatureProvider(private val config: Config) :
    FeatureProvider<PremiumPackagesBadgesFeature> {
    /**
     * Locks on the Config class, the same monitor PremiumScreenFeatureProvider uses.
     */
    override fun get() = synchronized(Config::class) {
        config.getStringOrNull("PremiumPackageBadges")?.let {
            // A missing key and undecodable JSON both give the default.
            kotlin.runCatching { Json.decodeFromString(PremiumPackagesBadgesFeature.serializer(), it) }.getOrNull() ?: defaultFeature()
        } ?: defaultFeature()
    }

    fun defaultFeature() = PremiumPackagesBadgesFeature(false, listOf())
}
