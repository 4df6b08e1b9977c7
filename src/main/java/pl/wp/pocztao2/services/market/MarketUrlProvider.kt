package pl.wp.pocztao2.services.market

/**
 * Addresses of the app's store page: the store app's own, and the web page as a fallback.
 */
interface MarketUrlProvider {
    fun marketUrl(): String

    fun webUrl(): String
}
