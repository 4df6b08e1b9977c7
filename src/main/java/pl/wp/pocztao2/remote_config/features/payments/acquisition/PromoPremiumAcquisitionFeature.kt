/*
 * Promo premium acquisition settings decoded from JSON config; no field has a default value, so
 * every key must appear, and all fields but enabled may be null.
 */
package pl.wp.pocztao2.remote_config.features.payments.acquisition

import kotlinx.serialization.Serializable
import pl.wp.pocztao2.remote_config.base.Feature

@Serializable
data class PromoPremiumAcquisitionFeature(
    override val enabled: Boolean,
    val title: String?,
    val message: String?,
    val buttonText: String?,
    val reappearanceTimeMillis: Long?
) : Feature
