package pl.wp.data.cookies.local

/**
 * Remembers whether the consent cookies were refreshed.
 */
interface ConsentsCookiesRefreshedLocalRepository {
    suspend fun setConsentsCookiesRefreshed()

    suspend fun wasConsentsCookiesRefreshed(): Boolean?
}
