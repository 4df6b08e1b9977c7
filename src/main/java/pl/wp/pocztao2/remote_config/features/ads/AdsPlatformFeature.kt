/*
 * Carries the ads platform switch and platform, which is null for unrecognised names.
 */
package pl.wp.pocztao2.remote_config.features.ads

import pl.wp.pocztao2.remote_config.base.Feature

data class AdsPlatformFeature(
    override val enabled: Boolean,
    val platform: AdsPlatform?,
) : Feature {

    companion object
}
