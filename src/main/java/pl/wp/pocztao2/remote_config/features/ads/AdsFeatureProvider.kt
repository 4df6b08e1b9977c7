/*
 * Builds a fresh AdsFeature from three Config keys on each get call.
 */
package pl.wp.pocztao2.remote_config.features.ads

import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.FeatureProvider
import pl.wp.pocztao2.remote_config.base.getULongOrNull

class AdsFeatureProvider(
    private val config: Config
) : FeatureProvider<AdsFeature> {

    override fun get() =
        synchronized(Config::class) {
            config.run {
                AdsFeature(
                    enabled = getBoolean("Ads_enabled"),
                    rectangle1Position = getULongOrNull("Ad_rectangle_1_position"),
                    rectangle2Position = getULongOrNull("Ad_rectangle_2_position")
                )
            }
        }
}
