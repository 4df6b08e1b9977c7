/*
 * Reads the device's advertising id through the Play services identifier client on the io
 * dispatcher from AdServiceImpl. It wraps the text in an AdvertId, using a fixed fallback when the
 * read fails.
 */
package app.device

import ad.dispatch.AppContext
import ad.dispatch.AdServiceImpl
import app.model.AdvertId
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal class AdvertisingIdProvider(
    appContext: AppContext,
    private val dispatchers: AdServiceImpl
) {
    private val appInfo: AppContext = appContext

    // Falls back to the all-zero id when the advertising id cannot be read
    suspend fun fetchAdvertisingId(): AdvertId =
        AdvertId(fetchAdvertisingIdSafely() ?: "00000000-0000-0000-0000-000000000000")

    /**
     * Returns null instead of throwing. Any failure is printed and swallowed, so callers only ever
     * see a missing id.
     */
    suspend fun fetchAdvertisingIdSafely(): String? {
        return try {
            // The identifier call blocks, so it runs on the io dispatcher rather than the caller's
            // thread.
            withContext(dispatchers.io) {
                AdvertisingIdClient.getAdvertisingIdInfo(appInfo.context).id
            }
        } catch (ignored: Throwable) {
            // Cancellation is rethrown so that a cancelled caller stops instead of quietly
            // receiving null.
            if (ignored is CancellationException) throw ignored
            ignored.printStackTrace()
            null
        }
    }
}
