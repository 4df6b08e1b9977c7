/*
 * Builds Play Store links to this app's listing from its package name: a market-scheme URI and a
 * web URL.
 */
package pl.wp.pocztao2.services.market

import android.content.Context

class GoogleMarketUrlProvider(private val context: Context) : MarketUrlProvider {

    override fun marketUrl(): String {
        return "market://details?id=${context.packageName}"
    }

    override fun webUrl(): String {
        return "https://play.google.com/store/apps/details?id=${context.packageName}"
    }
}
