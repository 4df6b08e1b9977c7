/*
 * Produces the advertising ID as an RxJava Single that never errors. The lookup runs lazily on
 * subscription, and an opted-out user or any failure yields the empty default.
 */
package pl.wp.pocztao2.services.ad

import android.content.Context

import io.reactivex.Single

import pl.wp.pocztao2.scriptorium.log
import pl.wp.pocztao2.services.AdvertisingIdService

class GoogleAdvertisingIdService(
  private val getAdvertisingIdInfo: GetGoogleAdvertisingIdInfo,
) : AdvertisingIdService {

  private val defaultAdId: String = ""

  override fun getAdvertisingId(context: Context): Single<String> {
    // When limit-ad-tracking is on, the filter empties the Maybe and toSingle substitutes
    // defaultAdId. A null id makes the !! throw, which onErrorReturn also turns into the default.
    return Single
      .fromCallable {
        getAdvertisingIdInfo
          .getAdvertisingIdInfo(context)
      }
      .filter { !it.isLimitAdTrackingEnabled }
      .map { it.id!! }
      .toSingle(defaultAdId)
      .onErrorReturn {
        it.log(from = this)
        defaultAdId
      }
  }
}
