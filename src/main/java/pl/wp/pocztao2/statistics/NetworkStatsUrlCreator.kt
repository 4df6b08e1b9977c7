/*
 * Builds the pixel URL from a fresh Uri.Builder on each call; appendQueryParameter percent-encodes
 * the par value, so its inner & and = survive as one parameter.
 */
package pl.wp.pocztao2.statistics

import android.net.Uri
import javax.inject.Provider

class NetworkStatsUrlCreator(private val uriBuilderProvider: Provider<Uri.Builder>) {
    fun buildPixelUrl(gruuid: String, appName: String): String = uriBuilderProvider.get()
        .scheme("https")
        .authority("pixel6.stats.example")
        .appendPath("show.gif")
        .appendQueryParameter("action", "poczta_ping6")
        .appendQueryParameter("par", "poczta_ad_uuid=$gruuid&poczta_app=$appName")
        .build()
        .toString()
}
