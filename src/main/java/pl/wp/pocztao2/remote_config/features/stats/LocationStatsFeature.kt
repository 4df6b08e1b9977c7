/*
 * Immutable remote-config value that only says whether location statistics are enabled.
 */
package pl.wp.pocztao2.remote_config.features.stats

import pl.wp.pocztao2.remote_config.base.Feature

data class LocationStatsFeature(override val enabled: Boolean) : Feature {

    companion object

}
