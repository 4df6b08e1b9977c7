/*
 * Recognizes the statid cookie by matching the request URL's host against a fixed endpoint's host,
 * together with the cookie name.
 */
package pl.wp.data.cookies.functions

import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class IsStatIdCookie {
    private val statIdUrl = "https://dot.example/r3214/getuid".toHttpUrl()
    private val statIdName = "statid"

    fun isStatIdCookie(httpUrl: HttpUrl, cookie: Cookie): Boolean {
        // Only the host is compared, so a request to any path on that host matches.
        return httpUrl.host == statIdUrl.host &&
                cookie.name == statIdName
    }
}
