/*
 * Reads the NativeLink_enabled_id boolean from Config under the shared Config class lock and wraps
 * it in a new NativeLinkFeature on every get call.
 */
package pl.wp.pocztao2.remote_config.features.ads

import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.FeatureProvider

class NativeLinkFeatureProvider(private val config: Config) : FeatureProvider<NativeLinkFeature> {

    override fun get() =
        synchronized(Config::class) {
            config.run {
                NativeLinkFeature(
                    enabled = getBoolean("NativeLink_enabled_id")
                )
            }
        }
}
