/*
 * One content entry of a native link: heading, links, label and media strings.
 */
package pl.wp.pocztao2.ads_service.model.native_link

data class NativeLinkDetails(
    val ctaLabel: String,
    val ctaUrl: String,
    val heading: String,
    val media: List<String>,
    val url: String
)
