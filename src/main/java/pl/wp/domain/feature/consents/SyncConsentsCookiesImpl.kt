/*
 * Syncs consent cookies by calling the DAO's count and then its get, ignoring both results.
 */
package pl.wp.domain.feature.consents

import pl.wp.domain.data.CookieDao

internal class SyncConsentsCookiesImpl(
    private val cookieDao: CookieDao,
) : SyncConsentsCookies {
    override suspend fun syncConsentsCookies() {
        cookieDao.countCookies()
        cookieDao.getCookies()
    }
}
