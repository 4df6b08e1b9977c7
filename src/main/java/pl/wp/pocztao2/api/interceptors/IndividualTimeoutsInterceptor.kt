/*
 * Header values are read as whole milliseconds. ALL_TIMEOUTS is applied first, so a specific
 * header overrides it for its own timeout only.
 */
package pl.wp.pocztao2.api.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Interceptor allowing changing connection timeouts on a per request basis. To change connection timeout
 * on a specific request, add one of the following headers to the request:
 * ALL_TIMEOUTS, CONNECT_TIMEOUT, READ_TIMEOUT, WRITE_TIMEOUT.
 * Any other timeouts that have not been set via header will be left unchanged.
 */
class IndividualTimeoutsInterceptor : Interceptor {
    companion object {
        private const val ALL_TIMEOUTS = "ALL_TIMEOUTS"
        private const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        private const val READ_TIMEOUT = "READ_TIMEOUT"
        private const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Each with*Timeout call returns a new chain, so the result must be reassigned, and
        // proceed must be called on the last chain.
        var timeoutChain = chain

        val allTimeout = parseTimeout(originalRequest, ALL_TIMEOUTS)
        if (allTimeout != null) {
            timeoutChain = timeoutChain.withConnectTimeout(allTimeout, TimeUnit.MILLISECONDS)
            timeoutChain = timeoutChain.withReadTimeout(allTimeout, TimeUnit.MILLISECONDS)
            timeoutChain = timeoutChain.withWriteTimeout(allTimeout, TimeUnit.MILLISECONDS)
        }

        // With ALL_TIMEOUTS: 5000 and READ_TIMEOUT: 20000, connect and write get 5000 ms and read
        // gets 20000 ms, because the read value is applied after the shared one.
        val connectionTimeout = parseTimeout(originalRequest, CONNECT_TIMEOUT)
        if (connectionTimeout != null) {
            timeoutChain = timeoutChain.withConnectTimeout(connectionTimeout, TimeUnit.MILLISECONDS)
        }
        val readTimeout = parseTimeout(originalRequest, READ_TIMEOUT)
        if (readTimeout != null) {
            timeoutChain = timeoutChain.withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
        }
        val writeTimeout = parseTimeout(originalRequest, WRITE_TIMEOUT)
        if (writeTimeout != null) {
            timeoutChain = timeoutChain.withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        }

        // The headers are removed even when their values failed to parse, so the server never
        // receives them.
        val request = stripTimeoutHeaders(originalRequest)
        return timeoutChain.proceed(request)
    }

    private fun stripTimeoutHeaders(request: Request): Request {
        val builder = request.newBuilder()
        builder.removeHeader(ALL_TIMEOUTS)
        builder.removeHeader(CONNECT_TIMEOUT)
        builder.removeHeader(READ_TIMEOUT)
        builder.removeHeader(WRITE_TIMEOUT)
        return builder.build()
    }

    private fun parseTimeout(request: Request, timeoutHeader: String): Int? {
        // A missing or non-numeric value such as "5s" gives null and is ignored. Negative numbers
        // are not filtered here and go straight to the with*Timeout calls.
        return request.header(timeoutHeader)?.toIntOrNull()
    }
}
