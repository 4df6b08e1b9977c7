/*
 * Exposes the blocking Play services advertising-ID lookup as an instance method on an injectable
 * object.
 */
package pl.wp.pocztao2.services.ad

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

class GetGoogleAdvertisingIdInfo {

  fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info {
    return AdvertisingIdClient.getAdvertisingIdInfo(context)
  }
}
