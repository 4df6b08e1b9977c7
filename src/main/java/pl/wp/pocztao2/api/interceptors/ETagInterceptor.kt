/*
 * Adds conditional-request support to OkHttp calls. A request with an Etag-Enable: true header
 * gets If-None-Match set to the ETag last stored for its URL. The ETag of every 200 response is
 * saved against its URL through EtagPersistenceManager. Other statuses, including 304, leave the
 * stored value unchanged.
 */
package pl.wp.pocztao2.api.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.EtagPersistenceManager
import javax.inject.Inject

class ETagInterceptor @Inject constructor(
    private val etagPersistenceManager: EtagPersistenceManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val modifiedRequest = if (hasEtagEnable(request)) {
            addIfNoneMatch(request)
        } else {
            request
        }

        val response = chain.proceed(modifiedRequest)

        // Store the eTag from a successful response
        if (response.code == 200) {
            storeEtag(response)
        }

        return response
    }

    private fun addIfNoneMatch(request: Request): Request {
        // The full URL string, query included, is the key, so /list?page=1 and /list?page=2 keep
        // separate ETags.
        val url = request.url.toString()
        val etag = etagPersistenceManager.getEtagForUrl(url)
        // A null or empty stored value sends the request unchanged, with no conditional header.
        return if (!etag.isNullOrEmpty()) {
            request.newBuilder()
                .header("If-None-Match", etag)
                .build()
        } else {
            request
        }
    }

    /**
     * The header name is matched case-sensitively. A missing header or any value other than "true"
     * (in any letter case) yields false.
     */
    private fun hasEtagEnable(request: Request): Boolean {
        val isEtagEnable = request.headers
            .firstOrNull { it.first == "Etag-Enable" }
        return isEtagEnable?.second.toBoolean()
    }

    private fun storeEtag(response: Response) {
        // The ETag name is matched case-insensitively, and the first matching header wins.
        val etag = response.headers
            .firstOrNull { it.first.equals("ETag", ignoreCase = true) }

        if (etag != null) {
            val url = response.request.url.toString()
            val etagValue = etag.second
            etagPersistenceManager.saveEtag(url, etagValue)
        }
    }
}
