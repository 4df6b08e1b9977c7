/*
 * Reduces the domain premium status to active or inactive for the screen. Only an active status
 * with a positive expiration timestamp stays active.
 */
package pl.wp.pocztao2.ui.premium.mapper

import pl.wp.domain.data.model.PremiumStatus
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.ui.premium.PremiumStatusState

class PremiumStatusResultToPremiumStatusMapper :
    Mapper<PremiumStatus, PremiumStatusState.PremiumStatus> {

    override fun map(from: PremiumStatus): PremiumStatusState.PremiumStatus {
        return when {
            from is PremiumStatus.Active -> {
                // An active status whose timestamp is zero or negative, for example 0, is shown as
                // inactive rather than active with no valid expiry.
                if (from.expirationTimestamp.value > 0) {
                    PremiumStatusState.PremiumStatus.Active(from.expirationTimestamp.value)
                } else {
                    PremiumStatusState.PremiumStatus.Inactive
                }
            }
            else -> PremiumStatusState.PremiumStatus.Inactive
        }
    }
}
