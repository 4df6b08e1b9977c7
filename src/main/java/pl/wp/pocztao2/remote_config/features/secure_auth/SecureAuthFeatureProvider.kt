/*
 * Builds a SecureAuthFeature snapshot from remote config values. It reads all three keys inside
 * one lock on the Config class object, which the other feature providers also use, so they are
 * never read at the same time.
 */
package pl.wp.pocztao2.remote_config.features.secure_auth

import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.FeatureProvider

class SecureAuthFeatureProvider(private val config: Config) : FeatureProvider<SecureAuthFeature> {

    override fun get() = synchronized(Config::class) {
        SecureAuthFeature(
            enabled = config.getBoolean("SecureAuth_enabled"),
            periodInDays = config.getLongAtLeast("SecureAuth_periodInDays", 2L),
            timeoutInMillis = config.getLongAtLeast("SecureAuth_timeoutInMillis", 2000L)
        )
    }

    /**
     * Raises a config long to a floor. For example, a fetched period of 0 becomes 2 days and a
     * timeout of 500 becomes 2000 ms, while values above the floor pass unchanged.
     */
    fun Config.getLongAtLeast(name: String, minimal: Long): Long = getLong(name).coerceAtLeast(minimal)

}
