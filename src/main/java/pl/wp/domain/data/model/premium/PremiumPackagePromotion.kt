/*
 * Display data for one package's promotion: its text, text colour and background colours, all as
 * hex strings.
 */
package pl.wp.domain.data.model.premium

data class PremiumPackagePromotion(
    val id: PremiumPackageId,
    val text: String,
    val textColorHex: String,
    val backgroundColorsHex: List<String>,
)
