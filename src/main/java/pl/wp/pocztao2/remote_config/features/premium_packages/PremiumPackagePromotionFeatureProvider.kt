/*
 * Reads the Premium_package_promotion config string and decodes it as JSON. It returns a disabled
 * default with an empty colour list when the key is absent or the JSON cannot be decoded.
 */
package pl.wp.pocztao2.remote_config.features.premium_packages

import kotlinx.serialization.json.Json
import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.FeatureProvider
import pl.wp.pocztao2.remote_config.base.getStringOrNull

class PremiumPackagePromotionFeatureProvider(private val config: Config) :
    FeatureProvider<PremiumPackagePromotionFeature> {

    /**
     * Uses the same Config class lock as the acquisition provider, so the two providers never read
     * the config at the same time.
     */
    override fun get() = synchronized(Config::class) {
        config.getStringOrNull("Premium_package_promotion")
            ?.let {
                // A string that lacks backgroundColorsHex or holds null for it fails decoding and
                // yields the default.
                runCatching { Json.decodeFromString<PremiumPackagePromotionFeature>(it) }
                    .getOrDefault(defaultFeature())
            }
            ?: defaultFeature()
    }

    private fun defaultFeature() = PremiumPackagePromotionFeature(
        enabled = false,
        packageId = null,
        message = null,
        messageColorHex = null,
        backgroundColorsHex = listOf(),
        appearanceTimeUntilPremiumEndMillis = null
    )
}
