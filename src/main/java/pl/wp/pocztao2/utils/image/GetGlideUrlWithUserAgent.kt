/*
 * Wraps a remote address in a GlideUrl carrying freshly built User-Agent headers, so image
 * downloads send them.
 */
package pl.wp.pocztao2.utils.image

import com.bumptech.glide.load.model.GlideUrl

class GetGlideUrlWithUserAgent constructor(
    private val getGlideHeadersWithUserAgent: GetGlideHeadersWithUserAgent,
) {
    fun createUrl(url: String): GlideUrl =
        GlideUrl(url, getGlideHeadersWithUserAgent.createHeaders())
}
