/*
 * Probes the session by requesting the draft count through ApiManager. It reports success to the
 * callback, or, if the single retry also fails, reports the retry's exception.
 */
package pl.wp.pocztao2.api

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.ICallback

class TryToRefreshSessionCallback(private val apiManager: ApiManager) {

    fun refreshSession(callback: ICallback) {
        // Retries once before reporting the error.
        try {
            apiManager.getDraftCount()
            callback.onSuccess()
        } catch (e: Exception) {
            // The first exception is discarded, and only the retry's failure reaches
            // callback.onError.
            try {
                apiManager.getDraftCount()
                callback.onSuccess()
            } catch (t: Exception) {
                callback.onError(t)
            }
        }
    }
}
