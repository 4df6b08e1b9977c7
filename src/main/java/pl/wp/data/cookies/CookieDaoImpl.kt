/*
 * Maps each CookieDao call onto one consent-cookie helper. One pair of calls writes and reads a
 * refreshed flag in the local repository, where an unset flag reads as false. The others inspect
 * the custom store, clear the lazily resolved OkHttp jar, or copy consent cookies from the WebView
 * into the store.
 */
package pl.wp.data.cookies

import com.franmontiel.persistentcookiejar.ClearableCookieJar
import dagger.Lazy
import pl.wp.data.cookies.functions.CustomCookieStore
import pl.wp.data.cookies.local.ConsentsCookiesRefreshedLocalRepository
import pl.wp.domain.data.CookieDao

class CookieDaoImpl(
    private val cookieJar: Lazy<ClearableCookieJar>,
    private val localRepository: ConsentsCookiesRefreshedLocalRepository,
    private val syncCookies: SyncConsentsCookies,
    private val customCookieStore: CustomCookieStore
) : CookieDao {
    override suspend fun getCookies() {
        localRepository.setConsentsCookiesRefreshed()
    }

    override suspend fun clearCookies(): Boolean {
        return localRepository.wasConsentsCookiesRefreshed() ?: false
    }

    override suspend fun saveCookies(): Boolean {
        return customCookieStore.getAllCookies().any {
            // Matching lowercases the stored name, so "WPDP" counts as a consent cookie.
            SyncConsentsCookies.consentCookieNames.contains(it.name.lowercase())
        }
    }

    override suspend fun removeCookies() {
        cookieJar.get().clear()
    }

    override suspend fun countCookies() {
        syncCookies.addCookiesToStore()
    }
}
