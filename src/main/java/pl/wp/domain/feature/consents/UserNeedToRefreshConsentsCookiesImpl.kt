/*
 * Reports whether consent cookies need refreshing, using the DAO's clear, count, save and get
 * calls.
 */
package pl.wp.domain.feature.consents

import pl.wp.domain.data.CookieDao

internal class UserNeedToRefreshConsentsCookiesImpl(
    private val cookieDao: CookieDao,
) : UserNeedToRefreshConsentsCookies {
    /**
     * When clear returns true, the check returns false and makes no other DAO call.
     */
    override suspend fun checkConsentsCookies(): Boolean = if (cookieDao.clearCookies()) {
        false
    } else {
        cookieDao.countCookies()
        // If save returns false, get is skipped and the result is true; if it returns true, get
        // runs and the result is false.
        cookieDao.saveCookies().also { valid ->
            if (valid) cookieDao.getCookies()
        }.not()
    }
}
