/*
 * Banner settings decoded from one JSON remote-config string; enabled is required, while the text
 * and timing fields may be null.
 */
package pl.wp.pocztao2.remote_config.features.payments.acquisition

import kotlinx.serialization.Serializable
import pl.wp.pocztao2.remote_config.base.Feature

@Serializable
data class PremiumAcquisitionInboxBannerFeature(
    override val enabled: Boolean,
    val message: String?,
    val buttonText: String?,
    val reappearanceTimeMillis: Long?,
    val appearanceTimeMillis: Long?,
    val appearanceThreshold: Long?
) : Feature
