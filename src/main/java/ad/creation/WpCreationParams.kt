/*
 * Holds the HTML markup that a WpWebView loads; of just calls the constructor.
 */
package ad.creation

data class WpCreationParams(val html: String) {
	companion object {
		fun of(html: String) = WpCreationParams(html)
	}
}
