/*
 * Sets the unsubscribe promo's snooze deadline only once, to seven days after the first call, and
 * leaves any deadline already stored untouched.
 */
package pl.wp.domain.feature.listing

import kotlin.time.Duration.Companion.days
import pl.wp.domain.data.UnsubscriberPromoDao
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.system.clock.Clock

class InitUnsubscribePromoPanelImpl(
    private val unsubscriberPromoDao: UnsubscriberPromoDao,
    private val clock: Clock
) : InitUnsubscribePromoPanel {
    private val snoozeDurationMillis = 7.days.inWholeMilliseconds

    override suspend operator fun invoke() {
        val snoozedUntil = unsubscriberPromoDao.getSnoozedUntil()

        // Already initialised, keep the stored timestamp
        if (snoozedUntil != null) return

        // Example: at clock time 1,000 ms the stored deadline becomes 604,801,000 ms (604,800,000
        // + 1,000).
        unsubscriberPromoDao.setSnoozedUntil(TimestampMillis(clock.currentTimeMillis() + snoozeDurationMillis))
    }
}
