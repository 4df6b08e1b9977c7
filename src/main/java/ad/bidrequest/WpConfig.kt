package ad.bidrequest

/**
 * Holds the bid markup after the https rewrite done in WPBidder.
 */
internal data class WPConfig(val html: String)
