package pl.wp.domain.feature.premium.functions

import pl.wp.domain.data.model.premium.PendingPurchaseConsume
import pl.wp.domain.system.clock.Clock

class GetDefaultPurchaseConsume(
    private val clock: Clock,
) {
    /**
     * Starts with no consume attempt recorded; first-seen time is the clock's nanosecond reading.
     */
    fun createPendingPurchaseConsume(purchaseToken: String): PendingPurchaseConsume =
        PendingPurchaseConsume(
            orderToken = purchaseToken,
            timeFirstObserved = clock.nanoTime(),
            lastConsumeAttemptTimestamp = 0,
            triedConsumeInSession = false,
        )
}
