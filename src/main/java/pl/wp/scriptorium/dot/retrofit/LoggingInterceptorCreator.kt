/*
 * Supplies an OkHttp logging interceptor set to level NONE, so it logs no requests or responses.
 */
package pl.wp.scriptorium.dot.retrofit

import okhttp3.logging.HttpLoggingInterceptor

internal class LoggingInterceptorCreator constructor() {
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }
}
