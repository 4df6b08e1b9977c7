/*
 * Mirrors cookies into the Android WebView CookieManager and keeps a "mobileApp=true" cookie on
 * the base domain after each write or wipe. setCookies writes each cookie under an https URL built
 * from its own domain, then re-adds that marker cookie. Clearing removes all cookies
 * asynchronously, but the call waits for the completion callback, which re-adds the marker, before
 * returning.
 */
package pl.wp.data.cookies

import android.webkit.CookieManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import pl.wp.data.base.retrofit.GetUrlBaseDomain
import pl.wp.data.system.SystemThreads
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AndroidCookiePersistor internal constructor(
    private val cookieManager: CookieManager,
    private val systemThreads: SystemThreads,
    private val getUrlBaseDomain: GetUrlBaseDomain
) {

    /**
     * Sets the "mobileApp=true" cookie for the base domain.
     */
    private fun setMobileAppCookie() {
        val baseDomain = getUrlBaseDomain.baseDomain()
        cookieManager.setCookie(
            "https://$baseDomain",
            "mobileApp=true; domain=$baseDomain"
        )
    }

    fun clearCookies() {
        // The main thread is refused because clearCookiesSynchronously blocks its caller until
        // removeAllCookies reports completion.
        if (systemThreads.isMainThread) {
            throw IllegalStateException("Cookie clearing cannot be invoked from the main thread")
        }
        clearCookiesSynchronously()
    }

    fun clearCookiesSynchronously() {
        runBlocking(Dispatchers.IO) {
            // suspendCoroutine suspends until the callback resumes it, so runBlocking keeps the
            // calling thread parked until then. The marker cookie is set before resume, so it is
            // already present when this method returns.
            suspendCoroutine<Unit> { cont ->
                cookieManager.removeAllCookies {
                    setMobileAppCookie()
                    cont.resume(Unit)
                }
            }
        }
    }

    fun setCookies(cookies: Collection<Cookie>) {
        for (cookie in cookies) {
            cookieManager.setCookie("https://${cookie.domain}", cookie.toString())
        }
        setMobileAppCookie()
    }

    companion object
}
