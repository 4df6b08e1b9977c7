/*
 * Filters a cookie list down to the cookies marked persistent, keeping their order.
 */
package pl.wp.data.cookies.functions

import okhttp3.Cookie

class GetPersistentCookies {
    operator fun invoke(cookies: List<Cookie>): List<Cookie> {
        return cookies.filter { it.persistent }
    }
}
