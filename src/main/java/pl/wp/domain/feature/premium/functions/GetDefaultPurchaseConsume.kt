package pl.wp.domain.feature.premium.functions

import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.premium.PendingPurchaseConsume
import pl.wp.domain.system.clock.Clock

class GetDefaultPurchaseConsume(
    private val clock: Clock,
) {
    /**
     * Starts with no consume attempt recorded; the purchase time is the clock's current time.
     */
    fun createPendingPurchaseConsume(purchaseToken: String): PendingPurchaseConsume =
        PendingPurchaseConsume(
            purchaseToken = purchaseToken,
            purchaseTime = TimestampMillis(clock.currentTimeMillis()),
            consumeAttempts = 0,
            criticalErrorOccurred = false,
        )
}
