/*
 * Sends a GET request to the given URL through the OkHttp client, timed by Firebase Performance.
 * It runs only on subscription and emits the Response or the thrown error.
 */
package pl.wp.pocztao2.utils.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Maybe
import okhttp3.OkHttpClient
import okhttp3.Request

class UrlCallerImpl(
    private val okHttpClient: OkHttpClient
) : UrlCaller {

    override fun call(controlUrl: String) =
        Maybe.fromCallable {
            FirebasePerfOkHttpClient.execute(
                okHttpClient.newCall(
                    Request.Builder().url(controlUrl).build()
                )
            )
        }
}
