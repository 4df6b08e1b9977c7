/*
 * Lists the ad slot ids requested from the ads service, plus ad label ids.
 */
package pl.wp.pocztao2.config

object AdsConfig {

    val adSlotIds = listOf(
        "022",
        "023",
        "024",
        "025"
    )

    val adLabelIds = listOf(
        152,
        153
    )
}
