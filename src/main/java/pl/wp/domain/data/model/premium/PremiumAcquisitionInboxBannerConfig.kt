/*
 * Configures the inbox banner with a switch, message and button text, a reappearance delay, an
 * appearance time and a threshold count, and implements both capability interfaces from
 * PremiumAcquisitionConfig.
 */
package pl.wp.domain.data.model.premium

data class PremiumAcquisitionInboxBannerConfig(
    override val enabled: Boolean,
    val message: String,
    val buttonText: String,
    override val reappearanceTimeMillis: Long,
    val appearanceTimeMillis: Long,
    val appearanceThreshold: Int,
) : PremiumAcquisitionConfig.Switchable, PremiumAcquisitionConfig.DelayedReappearance
