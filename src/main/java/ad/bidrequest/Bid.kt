/*
 * Serializable bid with a single required string field, "adm".
 */
package ad.bidrequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pl.wp.ads.bidrequest.ResponseStructure.SeatBid.Bid")
data class Bid(
    val adm: String
)
