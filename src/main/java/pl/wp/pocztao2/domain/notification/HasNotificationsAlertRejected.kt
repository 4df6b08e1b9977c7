/*
 * Reports whether the notifications alert was rejected within the last thirty days of stored time.
 */
package pl.wp.pocztao2.domain.notification

import pl.wp.data.base.cache.Store
import pl.wp.domain.system.clock.Clock

/**
 * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms.
 */
private const val MONTH_IN_MILISECONDS = 30 * 24 * 60 * 60 * 1000L

class HasNotificationsAlertRejected(
    private val clock: Clock,
    private val store: Store<Long>
) {
    /**
     * No stored time returns false; a rejection exactly thirty days old still counts.
     */
    fun isAlertRejectedRecently(): Boolean =
        store.get()?.let { it + MONTH_IN_MILISECONDS >= clock.currentTimeMillis() } ?: false
}
