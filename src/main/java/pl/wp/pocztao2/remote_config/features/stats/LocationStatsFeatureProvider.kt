/*
 * Reads the location statistics flag from remote config under the shared Config class lock,
 * returning a new snapshot on each call.
 */
package pl.wp.pocztao2.remote_config.features.stats

import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.FeatureProvider

class LocationStatsFeatureProvider(private val config: Config) : FeatureProvider<LocationStatsFeature> {

    override fun get() = synchronized(Config::class) {
        LocationStatsFeature(enabled = config.getBoolean("LocationStats_enabled"))
    }

}
