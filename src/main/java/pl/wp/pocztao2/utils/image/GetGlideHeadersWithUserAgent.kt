/*
 * Each call builds a new LazyHeaders set whose only header value comes from toString on the
 * injected UserAgent.
 */
package pl.wp.pocztao2.utils.image

import com.bumptech.glide.load.model.LazyHeaders
import pl.wp.data.system.UserAgent

class GetGlideHeadersWithUserAgent constructor(
    private val userAgent: UserAgent,
) {
    /** Builds headers carrying the app's User-Agent. */
    fun createHeaders(): LazyHeaders =
        LazyHeaders.Builder()
            .addHeader("User-Agent", userAgent.toString())
            .build()
}
