/*
 * Tells whether a pending consume has used up its attempts: with a limit of 2, it stops at 2.
 */
package pl.wp.domain.feature.premium.functions

import pl.wp.domain.data.model.premium.PendingPurchaseConsume

const val purchaseConsumeRetryLimit = 2

fun PendingPurchaseConsume.isRetryLimitReached(): Boolean = consumeAttempts >= purchaseConsumeRetryLimit
