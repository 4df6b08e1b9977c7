/*
 * Reads the Premium config string and decodes it into the premium screen feature, falling back to
 * an enabled one when the key is absent or decoding fails.
 */
package pl.wp.pocztao2.remote_config.features.premium_packages

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.FeatureProvider
import pl.wp.pocztao2.remote_config.base.getStringOrNull

class PremiumScreenFeatureProvider(private val config: Config) : FeatureProvider<PremiumScreenFeature> {
    private val json: Json = Json {
        configureJson(this)
    }

    private fun configureJson(builder: JsonBuilder) {
        builder.apply {
            encodeDefaults = true
        }
    }

    /**
     * Locks on the same Config class monitor as the badges provider.
     */
    override fun get() = synchronized(Config::class) {
        config.getStringOrNull("Premium")?.let {
            kotlin.runCatching {
                json.decodeFromString(PremiumScreenFeature.serializer(), it)
            }.getOrNull() ?: defaultFeature()
        } ?: defaultFeature()
    }

    /**
     * The fallback is enabled, so the premium screen stays available unless the config sets the
     * flag to false.
     */
    fun defaultFeature() = PremiumScreenFeature(enabled = true)
}
