/*
 * Picks the promo panel on each emission of the unsubscriber-rejected flag. If the user has not
 * rejected it and its snooze time has passed, the unsubscribe promo is shown. Otherwise the
 * premium-acquisition flow is used, and flatMapLatest drops it when the flag changes.
 */
package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

import pl.wp.domain.data.UnsubscriberPromoDao
import pl.wp.domain.data.model.PromoPanel
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.system.promo.GetPromoPremiumAcquisition

internal class ObservePromoPanelImpl(
    private val unsubscriberPromoDao: UnsubscriberPromoDao,
    private val getPromoPremiumAcquisition: GetPromoPremiumAcquisition,
    private val clock: Clock,
) : ObservePromoPanel {
    /**
     * True only when a snooze timestamp exists and is reached, so snoozed until 1000 at time 1000
     * is true and at 999 is false.
     */
    private suspend fun canShowUnsubscribePromo(): Boolean {
        return unsubscriberPromoDao.getSnoozedUntil()?.let { timestamp ->
            clock.currentTimeMillis() >= timestamp.value
        } ?: false
    }

    /**
     * A null flag counts as not rejected.
     */
    private suspend fun canShowUnsubscribePromoUnlessRejected(rejected: Boolean?): Boolean {
        return if (rejected == true) false else canShowUnsubscribePromo()
    }

    override fun invoke(): Flow<PromoPanel?> = unsubscriberPromoDao.observeUnsubscriberRejected()
        .flatMapLatest { unsubscriberRejected ->
            if (canShowUnsubscribePromoUnlessRejected(unsubscriberRejected)) {
                flowOf(PromoPanel.UnsubscriberPromoPanel)
            } else {
                getPromoPremiumAcquisition()
            }
        }
}
