/*
 * Wraps a single HTML string of ad markup taken from a bid.
 */
package ad.bidrequest

internal data class WpConfig(val html: String)
