/*
 * Adds a User-Agent header to every outgoing request, taking its value from userAgent.toString(),
 * which is evaluated anew for each request.
 */
package pl.wp.data.base.retrofit.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pl.wp.data.system.UserAgent

class UserAgentInterceptor(
    private val userAgent: UserAgent
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(request = chain.request().withHeader(name = "User-Agent", value = userAgent.toString()))

    private fun Request.withHeader(name: String, value: String): Request = newBuilder().addHeader(name, value).build()
}
