/*
 * Declares a store contract for saving, removing, listing and clearing OkHttp cookies.
 */
package pl.wp.data.cookies.functions

import okhttp3.Cookie

interface CustomCookieStore {
    fun saveCookie(cookie: Cookie)
    fun removeCookie(cookie: Cookie)
    fun getAllCookies(): List<Cookie>
    fun getPersistentCookies(): List<Cookie>
    fun clearCookies()
}
