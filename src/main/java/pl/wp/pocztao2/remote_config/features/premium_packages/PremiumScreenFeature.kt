/*
 * Serializable premium-screen feature whose enabled flag is read from the JSON key
 * shouldPremiumScreenBeAvailable.
 */
package pl.wp.pocztao2.remote_config.features.premium_packages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.wp.pocztao2.remote_config.base.Feature

@Serializable
data class PremiumScreenFeature(
    @SerialName("shouldPremiumScreenBeAvailable")
    override val enabled: Boolean
) : Feature
