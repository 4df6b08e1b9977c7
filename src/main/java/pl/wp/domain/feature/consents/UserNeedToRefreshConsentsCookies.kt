package pl.wp.domain.feature.consents

/**
 * Whether the user has to give the consents again because the consent cookies are gone.
 */
interface UserNeedToRefreshConsentsCookies {
    suspend fun checkConsentsCookies(): Boolean
}
