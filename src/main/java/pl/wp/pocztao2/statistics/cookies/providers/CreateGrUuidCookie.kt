/*
 * Builds the GrUuid cookie for the fixed domain, with a value that joins the advert id, the time
 * and a version tag.
 */
package pl.wp.pocztao2.statistics.cookies.providers

import okhttp3.Cookie

class CreateGrUuidCookie {
    /**
     * timestampSeconds is epoch seconds; for advUuid "abc" and 1000 the value is "abc:1000:v1" and
     * expiresAt is 1000000 + 31536000000 milliseconds.
     */
    fun createCookie(advUuid: String,
                     timestampSeconds: Long
    ): Cookie = Cookie.Builder()
            .name(GrUuidCookieEmitterProvider.cookieName)
            .value("$advUuid:$timestampSeconds:v1")
            .domain(DOMAIN)
            // expires one year after creation
            .expiresAt(timestampSeconds * 1000L + 31536000000L)
            .build()

    companion object {
        private const val DOMAIN = "portal-one.example"
    }
}
