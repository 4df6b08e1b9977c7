/*
 * Fires a GET request for each pixel URL and discards the response. Each URL gets its own
 * Observable subscribed on the IO scheduler, so shoot returns at once and no result reaches the
 * caller.
 */
package pl.wp.pocztao2.statistics

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PixelShooter(private val httpClient: OkHttpClient) {

    private fun createPixelObservable(url: String): Observable<Response> =
        Observable.create {
            try {
                val request = Request.Builder().url(url).build()
                // Runs synchronously on the IO thread through the Firebase Performance wrapper;
                // the onNext handler in shoot closes the response.
                it.onNext(FirebasePerfOkHttpClient.execute(httpClient.newCall(request)))
                it.onComplete()
            } catch (exception: Exception) {
                it.onError(exception)
            }
        }

    fun shoot(vararg urls: String) {
        urls.forEach { url ->
            createPixelObservable(url)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = { it.close() }, onError = ::logError)
        }
    }

    private fun logError(throwable: Throwable) =
        throwable.printStackTrace()
}
