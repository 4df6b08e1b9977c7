/*
 * Immutable value holding only the enabled flag for NativeLink.
 */
package pl.wp.pocztao2.remote_config.features.ads

import pl.wp.pocztao2.remote_config.base.Feature

data class NativeLinkFeature(
    override val enabled: Boolean
) : Feature {

    companion object
}
