/*
 * Mavericks state telling whether premium is active, defaulting to Inactive; Active carries its
 * expiration as a millisecond timestamp.
 */
package pl.wp.pocztao2.ui.premium

import com.airbnb.mvrx.MavericksState

data class PremiumStatusState(
    val premiumStatus: PremiumStatus = PremiumStatus.Inactive,
) : MavericksState {
    sealed class PremiumStatus {
        object Inactive : PremiumStatus()
        data class Active(val expirationTimestampMillis: Long) : PremiumStatus()
    }
}
