/*
 * Checks each request's encoded path against the mobile API pattern. When the path matches and no
 * Content-Type header is present, a copy carrying a JSON Content-Type is forwarded; any other
 * request is passed on unchanged.
 */
package pl.wp.data.base.retrofit.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Dodaje domyślny nagłówek `Content-Type` do żądań skierowanych
 * do backendowego API mobilnego (ścieżki `/api/v{num}/mobile/...`),
 * jeśli żądanie go nie zawiera.
 */
class MobileApiContentTypeInterceptor : Interceptor {

    companion object {

        private val apiPathPattern = Regex("""/api/v\d+/mobile/.+""")

        private const val contentTypeHeader = "Content-Type"

        private const val jsonContentType = "application/json"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        // containsMatchIn finds the pattern anywhere in the path and needs at least one character
        // after mobile/. For example, /api/v2/mobile/users matches but /api/v2/mobile/ does not.
        val isMobileApiPath: Boolean = apiPathPattern.containsMatchIn(request.url.encodedPath)
        val hasContentType: Boolean = request.header(contentTypeHeader) != null

        val updatedRequest: Request =
            if (isMobileApiPath && !hasContentType) {
                request.withHeader(contentTypeHeader, jsonContentType)
            } else {
                request
            }

        return chain.proceed(updatedRequest)
    }

    private fun Request.withHeader(name: String, value: String): Request =
        newBuilder()
            .addHeader(name = name, value = value)
            .build()
}
