/*
 * Wraps the blocking lookup in a Single that always emits a string and never errors, falling back
 * to the default id.
 */
package pl.wp.pocztao2.services.google.ad

import android.content.Context
import io.reactivex.Single
import pl.wp.pocztao2.services.AdvertisingIdService
import pl.wp.scriptorium.logThrowableWithTag

class GoogleAdvertisingIdService(
    private val infoProvider: GetGoogleAdvertisingIdInfo
) : AdvertisingIdService {

    private val defaultId: String = ""

    /**
     * If limit-ad-tracking is on, the filter empties the Maybe and toSingle emits the default. A
     * null id also maps to the default, and any lookup error is logged and replaced by the
     * default. No scheduler is set, so the lookup runs on the subscriber's thread.
     */
    override fun getAdvertisingId(context: Context): Single<String> {
        return Single.fromCallable {
            infoProvider.getInfo(context)
        }.filter { info ->
            !info.isLimitAdTrackingEnabled
        }.map { info ->
            info.id ?: defaultId
        }.toSingle(defaultId).onErrorReturn {
            logThrowableWithTag(it, this)
            defaultId
        }
    }

}
