/*
 * Three optional serializable maps, each from a key to a list of tracking strings.
 */
package ad.bidrequest

import kotlinx.serialization.Serializable

@Serializable
data class Tracking(
	val gam: Map<String, List<String>>? = null,
	val adex: Map<String, List<String>>? = null,
	val noAd: Map<String, List<String>>? = null
)
