/*
 * Decides whether the user must be asked for consents. areConsentsInvalid looks only at the stored
 * string. needToAcceptConsents combines that result with premium status, targeting permission, a
 * cookie refresh check and network connectivity.
 */
package pl.wp.pocztao2.domain.gdpr

import io.reactivex.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle
import pl.wp.domain.feature.consents.UserNeedToRefreshConsentsCookies
import pl.wp.domain.feature.premium.IsPremiumStatusActive
import pl.wp.domain.feature.user_targeting.IsUserTargetingAllowed
import pl.wp.domain.system.network.Connection
import pl.wp.ui_shared.commons.CoroutineDispatchers

class UserNeedToAcceptConsents(
    private val getPersistedConsents: GetPersistedConsents,
    private val isUserTargetingAllowed: IsUserTargetingAllowed,
    private val userNeedToRefreshConsentsCookies: UserNeedToRefreshConsentsCookies,
    private val isPremiumStatusActive: IsPremiumStatusActive,
    private val connection: Connection,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    /**
     * A missing or expired string leaves the Maybe empty and gives true, and a stored blank string
     * also gives true. Targeting permission is not checked here.
     */
    fun areConsentsInvalid(): Single<Boolean> = getPersistedConsents.load(skipExpired = true)
        .map { it.isBlank() }
        .toSingle(true)

    fun needToAcceptConsents(): Single<Boolean> {
        // Only the first value of the premium flow is taken, so later changes do not affect this
        // result.
        val isPremiumStatusActive = rxSingle(coroutineDispatchers.io) { isPremiumStatusActive().first() }
        val isTargetingAllowed = rxSingle(coroutineDispatchers.io) { isUserTargetingAllowed() }
        val shouldRefreshCookies = rxSingle(coroutineDispatchers.io) { userNeedToRefreshConsentsCookies.checkConsentsCookies() }
        val invalidConsents = areConsentsInvalid()

        // zip waits for all four results, and an error from any source fails the whole Single.
        return Single.zip(
            isPremiumStatusActive,
            isTargetingAllowed,
            shouldRefreshCookies,
            invalidConsents,
            { isPremiumActive, isUserTargetingAllowed, userNeedToRefreshConsentsCookies, areConsentsInvalid ->
                !isPremiumActive && isUserTargetingAllowed &&
                    (areConsentsInvalid || userNeedToRefreshConsentsCookies) && connection.isConnected
            }
        )
    }
}
