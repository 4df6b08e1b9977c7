/*
 * Premium package promotion settings decoded from JSON config; with no default values, every key
 * must appear, and all but enabled and backgroundColorsHex may be null.
 */
package pl.wp.pocztao2.remote_config.features.premium_packages

import kotlinx.serialization.Serializable
import pl.wp.pocztao2.remote_config.base.Feature

@Serializable
data class PremiumPackagePromotionFeature(
    override val enabled: Boolean,
    val packageId: String?,
    val message: String?,
    val messageColorHex: String?,
    val backgroundColorsHex: List<String>,
    val appearanceTimeUntilPremiumEndMillis: Long?
) : Feature
