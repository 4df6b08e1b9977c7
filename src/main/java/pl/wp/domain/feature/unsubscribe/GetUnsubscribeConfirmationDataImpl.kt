/*
 * Decides whether the unsubscribe confirmation should be shown by comparing the stored
 * confirmation time with the clock. It returns that decision together with the fixed 7-day
 * suppression period.
 */
package pl.wp.domain.feature.unsubscribe

import kotlin.time.Duration.Companion.days
import pl.wp.domain.data.UnsubscribeConfirmationSuppressionDao
import pl.wp.domain.data.model.UnsubscribeConfirmationData
import pl.wp.domain.system.clock.Clock

class GetUnsubscribeConfirmationDataImpl(
    private val unsubscribeConfirmationSuppressionDao: UnsubscribeConfirmationSuppressionDao,
    private val clock: Clock
) : GetUnsubscribeConfirmationData {

    private val suppressionDays = 7

    override suspend fun getUnsubscribeConfirmationData(): UnsubscribeConfirmationData {
        val shouldShow = shouldShowConfirmation()
        return UnsubscribeConfirmationData(
            shouldShowConfirmation = shouldShow,
            daysToRememberConfirmed = suppressionDays
        )
    }

    /**
     * Suppression ends seven days after confirmation; the comparison is strict, so at confirmedAt
     * + 604,800,000 ms it still counts as active and expires only after that.
     */
    private fun isSuppressionExpired(confirmedAtMillis: Long): Boolean {
        val now = clock.currentTimeMillis()
        val suppressionEndTimeMillis = confirmedAtMillis + suppressionDays.days.inWholeMilliseconds
        return now > suppressionEndTimeMillis
    }

    private suspend fun shouldShowConfirmation(): Boolean {
        val confirmedAtMillis = unsubscribeConfirmationSuppressionDao.get()
        // When the store holds no confirmation time, the confirmation is shown.
        val isSuppressionExpired = confirmedAtMillis
            ?.let { isSuppressionExpired(it.value) }
            ?: true
        return isSuppressionExpired
    }
}
