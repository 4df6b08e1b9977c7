/*
 * Makes one pass over a mutable cookie collection and sorts each cookie by expiry and by whether
 * it matches the URL. Unexpired cookies that do not match the URL stay in the source and appear in
 * neither result list.
 */
package pl.wp.data.cookies.functions

import okhttp3.Cookie
import okhttp3.HttpUrl
import pl.wp.domain.system.clock.Clock

class ValidateCookies(private val clock: Clock) {

    // Expired cookies are also removed from the collection behind the iterator.
    fun splitCookies(
        cookieIterator: MutableIterator<Cookie>,
        url: HttpUrl,
    ): CookieValidationResult {
        val validCookies = mutableListOf<Cookie>()
        val expiredCookies = mutableListOf<Cookie>()

        while (cookieIterator.hasNext()) {
            val cookie = cookieIterator.next()

            if (cookie.isExpired()) {
                expiredCookies.add(cookie)
                cookieIterator.remove()
            } else if (cookie.matches(url)) {
                validCookies.add(cookie)
            }
        }

        return CookieValidationResult(expiredCookies, validCookies)
    }

    /**
     * Only an expiry strictly before the clock's current time counts as expired, so a cookie
     * expiring exactly now is kept on this pass.
     */
    private fun Cookie.isExpired() = expiresAt < clock.currentTimeMillis()

    data class CookieValidationResult(
        val expiredCookies: List<Cookie>,
        val validCookies: List<Cookie>,
    )
}
