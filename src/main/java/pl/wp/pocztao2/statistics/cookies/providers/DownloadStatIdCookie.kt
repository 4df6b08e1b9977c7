/*
 * On each subscription, sends a blocking GET to the stats endpoint and reads the response's
 * Set-Cookie headers. It emits the value of the first cookie whose name contains "statid", or
 * completes empty when no such cookie came back.
 */
package pl.wp.pocztao2.statistics.cookies.providers

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import okhttp3.Cookie
import okhttp3.OkHttpClient
import okhttp3.Request
import pl.wp.pocztao2.api.GetOkHttpClientWithoutErrorMapping

class DownloadStatIdCookie(private val getOkHttpClientWithoutErrorMapping: GetOkHttpClientWithoutErrorMapping) {

    /**
     * Built on the first fetch and reused by every later call on this instance.
     */
    private val client: OkHttpClient by lazy(this::createClient)

    private fun createClient() = getOkHttpClientWithoutErrorMapping.build()

    fun fetchCookie(): Maybe<String> = Maybe.create { emitter: MaybeEmitter<String> ->
        val request = Request.Builder()
                .url("https://stats.example/r3214/getuid")
                .build()

        // execute blocks the subscribing thread; an exception thrown here is turned into onError
        // by Maybe.create, and use closes the response either way.
        FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->

        Cookie.parseAll(request.url, response.headers)
                .firstOrNull { it.isStatIdCookie() }
                ?.let { emitter.onSuccess(it.value) }
                ?: emitter.onComplete()
        }
    }

    /**
     * Substring and case-insensitive, so a name such as "STATID_x" also matches.
     */
    fun Cookie.isStatIdCookie(): Boolean = name.contains("statid", ignoreCase = true)
}
