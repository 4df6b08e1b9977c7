/*
 * Optional extension block of a serialized response structure.
 */
package ad.bidrequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName sets the serialized class name, and the null defaults let absent keys decode.
 */
@Serializable
@SerialName("pl.wp.ads.bidrequest.ResponseStructure.Ext")
data class Ext(
    val gam: Map<String, GAM>? = null,
    val tracking: Tracking? = null,
    val xIDToken: String? = null,
    val ppid: String? = null,
)
