/*
 * Pulls consent cookies out of the WebView's cookie header for siteUrl and saves them into the
 * custom store. The header is split on ';', each part is split at its first '=' and trimmed. Only
 * names found in consentCookieNames, compared in lowercase, are rebuilt as OkHttp cookies for
 * siteDomain.
 */
package pl.wp.data.cookies

import android.webkit.CookieManager
import okhttp3.Cookie
import pl.wp.data.cookies.functions.CustomCookieStore

class SyncConsentsCookies(
    private val cookieManager: CookieManager,
    private val customCookieStore: CustomCookieStore
) {
    private val siteUrl = "https://portal.example/"
    private val siteDomain = "portal.example"

    fun getSyncedCookies(): List<Cookie> {
        val cookienew: String? = cookieManager.getCookie(siteUrl)
        // A null header, meaning no cookies, yields an empty list.
        val cookies: List<String?> = cookienew?.split(";") ?: emptyList()
        return cookies.mapNotNull { parseCookie(it) }
    }

    fun addCookiesToStore() {
        val syncedCookies = getSyncedCookies()
        syncedCookies.forEach { customCookieStore.saveCookie(it) }
    }

    private fun parseCookie(header: String?): Cookie? {
        return header?.parseNameValuePair()?.takeIf {
            consentCookieNames.contains(it.first.lowercase())
        }?.run { Cookie.Builder().name(first).value(second).domain(siteDomain).build() }
    }

    private fun String.parseNameValuePair(): Pair<String, String>? {
        // With limit 2, " wptcs2 = a=b" gives ("wptcs2", "a=b"); a part without '=' gives null and
        // is dropped.
        val pair = split("=", limit = 2)
        return when (pair.size) {
            2 -> pair[0].trim() to pair[1].trim()
            else -> null
        }
    }

    companion object {
        val consentCookieNames = listOf("wpdp","wptcs2")
    }

}
