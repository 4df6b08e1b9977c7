/*
 * Builds Play Store links to this app's listing from its package name: a market-scheme link for
 * the store app and an https link for browsers.
 */
package pl.wp.pocztao2.services.google.market

import android.content.Context
import pl.wp.pocztao2.services.market.MarketUrlProvider

class GoogleMarketUrlProvider(private val context: Context) : MarketUrlProvider {

    override fun marketUrl(): String =
        "market://details?id=${context.packageName}"

    override fun webUrl(): String =
        "https://play.google.com/store/apps/details?id=${context.packageName}"
}
