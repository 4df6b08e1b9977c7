/*
 * Thin wrapper around the Play services advertising id lookup, which blocks and can throw, so it
 * must not run on the main thread.
 */
package pl.wp.pocztao2.services.google.ad

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class GetGoogleAdvertisingIdInfo {

    fun getInfo(context: Context): AdvertisingIdClient.Info =
        AdvertisingIdClient.getAdvertisingIdInfo(context)

}
