/*
 * Configures the promotion of one package: a switch, text, hex colours, and a lead time in
 * milliseconds measured before premium ends.
 */
package pl.wp.domain.data.model.premium

data class PromotePremiumPackageConfig(
    val id: PremiumPackageId,
    val enabled: Boolean,
    val text: String,
    val textColorHex: String,
    val backgroundColorsHex: List<String>,
    val appearanceTimeUntilPremiumEndMillis: Long,
)
