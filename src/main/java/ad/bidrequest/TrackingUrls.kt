/*
 * Holds three tracking lists, each empty by default; toString prints them under the label
 * Tracking.
 */
package ad.bidrequest

data class TrackingUrls(
	val gamUrls: List<Urls> = emptyList(),
	val wpUrls: List<Urls> = emptyList(),
	val noAdsUrls: List<Urls> = emptyList()
) {
	override fun toString(): String =
		"Tracking(gamUrls=$gamUrls, wpUrls=$wpUrls, noAdsUrls=$noAdsUrls)"
}
