package ad.bidrequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One seat of a bid response with its bids (the JSON key is "bid"); WPBidder takes the first bid's
 * markup.
 */
@Serializable
@SerialName("pl.wp.ads.bidrequest.ResponseStructure.SeatBid")
data class SeatBid(
    @SerialName("bid")
    val bids: List<Bid>
)
