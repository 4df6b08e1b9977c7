/*
 * Cancels the queued and running calls on the injected client's dispatcher whose request tag
 * equals a fixed listing tag string. Other calls are left alone.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.listing

import androidx.annotation.VisibleForTesting
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class CancelAllListingApiCalls @Inject constructor(private val okHttpClient: OkHttpClient) {
    fun cancelListingCalls() {
        getQueuedAndRunningCalls(okHttpClient.dispatcher).forEach {
            if (isListingCall(it)) it.cancel()
        }
    }

    @VisibleForTesting
    fun getQueuedAndRunningCalls(dispatcher: Dispatcher): List<Call> {
        // Both lists are snapshots, so calls enqueued after this point are not cancelled.
        return dispatcher.queuedCalls() + dispatcher.runningCalls()
    }

    @VisibleForTesting
    fun isListingCall(call: Call): Boolean {
        // A call with no tag, or with any other tag object, is not treated as a listing call.
        return call.request().tag() == "pl.wp.pocztao2.data.dao.listing.ListingDao.LISTING_HTTP_REQUESTS_TAG"
    }
}
