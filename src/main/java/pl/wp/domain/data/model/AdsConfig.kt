/*
 * Holds an on/off flag for adverts and a list of their positions as unsigned integers.
 */
package pl.wp.domain.data.model

data class AdsConfig(
    val enabled: Boolean,
    val positions: List<UInt>,
)
