/*
 * Configures a promotional premium prompt with title, message and button text; it can be switched
 * off and reappears after a millisecond delay.
 */
package pl.wp.domain.data.model.premium

data class PromoPremiumAcquisitionConfig(
    override val enabled: Boolean,
    val title: String,
    val message: String,
    val buttonText: String,
    override val reappearanceTimeMillis: Long,
) : PremiumAcquisitionConfig.Switchable, PremiumAcquisitionConfig.DelayedReappearance
