/*
 * Reads the ads platform flag and name from Config, mapping the name to an AdsPlatform.
 */
package pl.wp.pocztao2.remote_config.features.ads

import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.FeatureProvider

class AdsPlatformFeatureProvider(private val config: Config) :
    FeatureProvider<AdsPlatformFeature> {

    override fun get() = synchronized(Config::class) {
        AdsPlatformFeature(
            enabled = config.getBoolean("AdsPlatform_enabled_id"),
            platform = parsePlatform(config.getString("AdsPlatform_platform")),
        )
    }

    /**
     * The match is exact and case-sensitive, so "Tabula" or any unknown string yields null and
     * resolvePlatform falls back to the default.
     */
    private fun parsePlatform(value: String): AdsPlatform? = when (value) {
        "tabula" -> AdsPlatform.TABULA
        "wp" -> AdsPlatform.WP
        else -> null
    }
}
