/*
 * Reads the Promo_premium_acquisition config string and decodes it as JSON into the feature. It
 * falls back to a disabled default when the key is missing or decoding fails.
 */
package pl.wp.pocztao2.remote_config.features.payments.acquisition

import kotlinx.serialization.json.Json
import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.FeatureProvider
import pl.wp.pocztao2.remote_config.base.getStringOrNull

class PromoPremiumAcquisitionFeatureProvider(private val config: Config) :
    FeatureProvider<PromoPremiumAcquisitionFeature> {

    /**
     * Locks on the Config class object, so this provider shares one lock with any other code that
     * synchronizes on that class.
     */
    override fun get() = synchronized(Config::class) {
        config.getStringOrNull("Promo_premium_acquisition")
            ?.let {
                // Malformed JSON or a missing key, such as enabled, throws during decoding.
                // runCatching turns that into the default instead of letting it propagate.
                runCatching { Json.decodeFromString<PromoPremiumAcquisitionFeature>(it) }
                    .getOrDefault(defaultFeature())
            }
            ?: defaultFeature()
    }

    /**
     * The default sets a zero reappearance time rather than null.
     */
    private fun defaultFeature() = PromoPremiumAcquisitionFeature(
        enabled = false,
        message = null,
        title = null,
        buttonText = null,
        reappearanceTimeMillis = 0L
    )
}
