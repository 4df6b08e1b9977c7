/*
 * Assembles an OkHttp client from the builder the provider returns, attaching the shared cookie
 * jar and the interceptor from LoggingInterceptorCreator.
 */
package pl.wp.scriptorium.dot.retrofit

import javax.inject.Provider

import okhttp3.CookieJar
import okhttp3.OkHttpClient

internal class OkHttpClientCreator constructor(
    private val okHttpBuilder: Provider<OkHttpClient.Builder>,
    private val loggingInterceptorCreator: LoggingInterceptorCreator,
    private val cookieJar: CookieJar,
) {
    /**
     * Each call creates a new interceptor and builds a new client.
     */
    fun createOkHttpClient(): OkHttpClient = okHttpBuilder.get()
        .cookieJar(cookieJar)
        .addInterceptor(loggingInterceptorCreator.createLoggingInterceptor())
        .build()
}
