package pl.wp.domain.feature.consents

/**
 * Copies the consent cookies that the consent screen set into the app's cookie store.
 */
interface SyncConsentsCookies {
    suspend fun syncConsentsCookies()
}
