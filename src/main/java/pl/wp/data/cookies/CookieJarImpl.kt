/*
 * Serves OkHttp with cookies merged from three caches and keeps two persistors and the WebView in
 * step with them. Response cookies pass through saveFromResponse into the session cache and, when
 * persistent, into the response persistor. Custom cookies arrive through saveCookie or
 * removeCookie and are written to the WebView at once. Every public method is synchronized on the
 * instance, so the cache, persistor and WebView updates of one call never interleave with another
 * call.
 */
package pl.wp.data.cookies

import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl
import pl.wp.data.cookies.functions.CustomCookieStore
import pl.wp.data.cookies.functions.GetPersistentCookies
import pl.wp.data.cookies.functions.IsStatIdCookie
import pl.wp.data.cookies.functions.ValidateCookies

/**
 * Cookie store keeping cookies in memory caches:
 *  * response cookies go to the session cache; the persistent ones are also stored
 *    persistently and can be removed using clear method
 *  * custom global cookies are stored persistently and mirrored to the WebView
 *  * custom user cookies are kept in memory and mirrored to the WebView
 */
class CookieJarImpl(
    private val sessionCache: CookieCache,
    private val customGlobalCache: CookieCache,
    private val customUserCache: CookieCache,
    private val androidCookiePersistor: AndroidCookiePersistor,
    private val cookiePersistor: CookiePersistor,
    private val globalCookiesPersistor: CookiePersistor,
    private val validateCookies: ValidateCookies,
    private val getPersistentCookies: GetPersistentCookies,
    private val isStatIdCookie: IsStatIdCookie
) : ClearableCookieJar, CustomCookieStore {

    init {
        // Persisted cookies are read at construction. The user cache starts empty because nothing
        // here persists it.
        loadPersistedCookies()
    }

    @Synchronized
    override fun saveCookie(cookie: Cookie) {
        customGlobalCache.addAll(listOf(cookie))
        androidCookiePersistor.setCookies(listOf(cookie))
        globalCookiesPersistor.saveAll(listOf(cookie))
    }

    @Synchronized
    override fun removeCookie(cookie: Cookie) {
        // This adds the cookie to the in-memory user cache and writes it to the WebView; nothing
        // is deleted here.
        customUserCache.addAll(listOf(cookie))
        androidCookiePersistor.setCookies(listOf(cookie))
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // splitCookies yields an (expired, valid) pair for the url. Only expired session cookies
        // are purged from the persistor; global and user caches are filtered per request but never
        // pruned.
        val (expiredSessionCookies, validSessionCookies) = validateCookies
            .splitCookies(sessionCache.iterator(), url)

        cookiePersistor.removeAll(expiredSessionCookies)

        val (_, validGlobalCookies) = validateCookies
            .splitCookies(customGlobalCache.iterator(), url)

        val (_, validUserCookies) = validateCookies
            .splitCookies(customUserCache.iterator(), url)

        // Lists are concatenated in the order session, global, user, with no merging of equal
        // names.
        return validSessionCookies + validGlobalCookies + validUserCookies
    }

    @Synchronized
    override fun clear() {
        // Only response cookies are dropped; both custom caches and the WebView stay as they are.
        sessionCache.clear()
        cookiePersistor.clear()
    }


    @Synchronized
    override fun getAllCookies(): List<Cookie> {
        return customGlobalCache + customUserCache
    }

    @Synchronized
    override fun getPersistentCookies(): List<Cookie> {
        return customUserCache.toList()
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val filteredCookies = cookies.filterNot { cookie ->
            isStatIdCookie.isStatIdCookie(url, cookie)
        }
        sessionCache.addAll(filteredCookies)

        // This calls the injected GetPersistentCookies function, not this class's
        // getPersistentCookies method, which returns the user cache.
        val persistentCookies = getPersistentCookies(filteredCookies)
        cookiePersistor.saveAll(persistentCookies)
    }

    @Synchronized
    override fun clearCookies() {
        customUserCache.clear()
        // If called on the main thread, this throws IllegalStateException after the user cache has
        // already been emptied.
        androidCookiePersistor.clearCookies()
        // Put the global custom cookies back into the WebView after clearing it
        androidCookiePersistor.setCookies(customGlobalCache.toList())
    }

    private fun loadPersistedCookies() {
        sessionCache.addAll(cookiePersistor.loadAll())
        customGlobalCache.addAll(globalCookiesPersistor.loadAll())
    }
}
