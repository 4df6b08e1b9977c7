/*
 * Sets the User-Agent header on every outgoing request from userAgent.toString(). header()
 * replaces any existing User-Agent value rather than adding a second one.
 */
package pl.wp.pocztao2.api.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pl.wp.data.system.UserAgent

/**
 * Interceptor provides the possibility to add User-Agent header to each request
 */
class UserAgentInterceptor(private val userAgent: UserAgent) : Interceptor {

    private val headerName = "User-Agent"

    private fun addHeader(request: Request, key: String, value: String): Request {
        return request.newBuilder().header(key, value).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // toString() is evaluated on each request, so each request carries userAgent's string form
        // at the time it is sent.
        return chain.proceed(addHeader(chain.request(), headerName, userAgent.toString()))
    }
}
