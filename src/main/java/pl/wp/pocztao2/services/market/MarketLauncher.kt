package pl.wp.pocztao2.services.market

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Launches the app's store page on a device.
 * Tries the primary URL first and falls back to the fallback URL when no activity can handle it.
 * @throws ActivityNotFoundException when all fallbacks have been attempted.
 **/
class MarketLauncher(
    private val marketUrlProvider: MarketUrlProvider
) {
    /**
     * Only one fallback is tried. If the fallback URL has no handler either, its
     * ActivityNotFoundException reaches the caller.
     */
    fun openInMarket(activity: Activity) {
        try {
            launchUri(activity, marketUrlProvider.marketUrl())
        } catch (exception: ActivityNotFoundException) {
            launchUri(activity, marketUrlProvider.webUrl())
        }
    }

    private fun launchUri(activity: Activity, uriString: String) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(uriString)
        )
        // Throws ActivityNotFoundException when no installed app handles the ACTION_VIEW URI,
        // which switches openInMarket to the fallback.
        activity.startActivity(intent)
    }
}
