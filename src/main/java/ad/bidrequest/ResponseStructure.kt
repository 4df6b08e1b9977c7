/*
 * Top-level decoded bid reply holding an id, optional seat bids and an optional extension.
 */
package ad.bidrequest

import kotlinx.serialization.Serializable

@Serializable
internal data class ResponseStructure(
	val id: String,
	val seatbid: List<SeatBid>? = null,
	val ext: Ext? = null
)
