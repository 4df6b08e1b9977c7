/*
 * Creates the OkHttpClient for ad requests, with a logging interceptor and cookie handling.
 */
package pl.wp.pocztao2.ads_service.api.network.retrofit

import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.net.CookieHandler

class LoggingOkHttpClientProvider(private val cookieHandler: CookieHandler?) : OkHttpClientProvider {

    /**
     * A supplied CookieHandler backs cookie storage; with null, no cookies are stored or sent.
     */
    private fun createCookieJar(): CookieJar =
        cookieHandler?.let {
            JavaNetCookieJar(it)
        } ?: CookieJar.NO_COOKIES

    /**
     * Each call builds a new client.
     */
    override fun get(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .cookieJar(createCookieJar())
            .build()
    }
}
