/*
 * Applies per-request connect, read and write timeouts taken from request headers, usually set
 * with Retrofit @Headers on a service method. Values are read as whole milliseconds, and a header
 * whose value is not an integer is ignored, so the chain's default stays. The timeout headers are
 * removed before the request is passed on, so they never reach the server.
 */
package pl.wp.data.base.retrofit.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Ustawia indywidualne timeout / terminy (statyczne).
 * Przykładowo:
 *   @Headers(
 *      "$CONNECT_TIMEOUT: $connectTimeoutMillis",
 *      "$READ_TIMEOUT: $readTimeoutMillis",
 *      "$WRITE_TIMEOUT: $writeTimeoutMillis",
 *   )
 *   @POST("/example-api/users/registration-code")
 *   fun registrationCode()
 */
class IndividualTimeoutsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Each withXxxTimeout call returns a new chain carrying the timeout.
        var timeoutChain = chain

        // ALL_TIMEOUTS is applied first so the specific headers below override it. For example,
        // ALL_TIMEOUTS: 5000 with READ_TIMEOUT: 20000 gives connect 5000, write 5000 and read
        // 20000 ms.
        request.parseTimeout(name = ALL_TIMEOUTS)?.let { allTimeoutsMillis ->
            timeoutChain = timeoutChain.withConnectTimeout(allTimeoutsMillis, TimeUnit.MILLISECONDS)
            timeoutChain = timeoutChain.withReadTimeout(allTimeoutsMillis, TimeUnit.MILLISECONDS)
            timeoutChain = timeoutChain.withWriteTimeout(allTimeoutsMillis, TimeUnit.MILLISECONDS)
        }

        request.parseTimeout(name = CONNECT_TIMEOUT)?.let { timeoutMillis ->
            timeoutChain = timeoutChain.withConnectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        }

        request.parseTimeout(name = READ_TIMEOUT)?.let { timeoutMillis ->
            timeoutChain = timeoutChain.withReadTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        }

        request.parseTimeout(name = WRITE_TIMEOUT)?.let { timeoutMillis ->
            timeoutChain = timeoutChain.withWriteTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        }

        return timeoutChain.proceed(request = request.removeTimeoutHeaders())
    }

    /**
     * Returns null when the header is absent or not an Int; for example, "5s" and "9999999999"
     * both yield null.
     */
    private fun Request.parseTimeout(name: String): Int? = header(name = name)?.toIntOrNull()

    private fun Request.removeTimeoutHeaders() =
        newBuilder().apply {
            removeHeader(name = ALL_TIMEOUTS)
            removeHeader(name = CONNECT_TIMEOUT)
            removeHeader(name = READ_TIMEOUT)
            removeHeader(name = WRITE_TIMEOUT)
        }.build()

    companion object {

        const val ALL_TIMEOUTS = "ALL_TIMEOUTS"

        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"

        const val READ_TIMEOUT = "READ_TIMEOUT"

        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }
}
