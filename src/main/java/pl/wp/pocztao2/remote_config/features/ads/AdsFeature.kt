/*
 * Immutable value holding the ads on/off flag and two optional rectangle positions.
 */
package pl.wp.pocztao2.remote_config.features.ads

import pl.wp.pocztao2.remote_config.base.Feature

data class AdsFeature(
    override val enabled: Boolean,
    val rectangle1Position: ULong?,
    val rectangle2Position: ULong?
) : Feature {

    companion object
}
