/*
 * Turns one statid value into one cookie per supported domain, emitted in that list's order.
 */
package pl.wp.pocztao2.statistics.cookies.providers

import io.reactivex.Flowable
import okhttp3.Cookie

class CreateStatIdCookiesForSupportedDomains {
    fun createCookies(cookieValue: String): Flowable<Cookie> = Flowable.fromIterable(StatIdCookieEmitterProvider.supportedDomains)
            .map { buildCookie(cookieValue, it) }

    /**
     * No expiresAt is set, so OkHttp builds a non-persistent session cookie.
     */
    private fun buildCookie(cookieValue: String,
                            domain: String
    ): Cookie = Cookie.Builder()
            .name("statid")
            .value(cookieValue)
            .domain(domain)
            .build()
}
