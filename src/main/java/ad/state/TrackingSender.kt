/*
 * Fires tracking requests. Each address gets its own coroutine in the given scope on the io
 * dispatcher, so the requests run independently and send returns before any of them completes.
 */
package ad.state

import ad.bidrequest.TrackingUrls
import ad.bidrequest.Urls
import ad.dispatch.AdServiceImpl
import app.network.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrackingSender(
    val tracker: TrackingUrls,
    private val makeGetRequest: ApiService,
    private val scope: CoroutineScope,
    private val dispatchers: AdServiceImpl
) {
    /**
     * Sends every address of each event's list.
     */
    fun sendAll(urls: List<Urls>) = urls.forEach(::send)

    fun send(urls: List<String>) {
        // An empty list launches nothing.
        urls.forEach { url ->
            scope.launch(dispatchers.io) {
                // Failed tracking requests are only printed, never rethrown
                runCatching { makeGetRequest.get(url) }
                    .exceptionOrNull()
                    ?.printStackTrace()
            }
        }
    }
}
