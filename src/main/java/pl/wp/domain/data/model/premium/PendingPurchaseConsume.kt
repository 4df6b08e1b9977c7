/*
 * Tracks a purchase token awaiting consumption, with its purchase time, the number of consume
 * attempts so far, and whether a critical error occurred.
 */
package pl.wp.domain.data.model.premium

import pl.wp.domain.data.model.TimestampMillis

data class PendingPurchaseConsume(
    val purchaseToken: String,
    val purchaseTime: TimestampMillis,
    val consumeAttempts: Int,
    val criticalErrorOccurred: Boolean,
)
