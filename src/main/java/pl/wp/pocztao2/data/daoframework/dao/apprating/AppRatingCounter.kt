package pl.wp.pocztao2.data.daoframework.dao.apprating

import pl.wp.domain.system.clock.Clock
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating.RatingPersistenceManager

/**
 * Counts app launches for the rating logic. A launch is counted at most once a day
 * (measured from the stored dismissal timestamp) [RatingCounter.recordLaunch].
 * After more than two weeks the counting state is reset [RatingCounter.reset].
 *
 * @param persistenceManager Stores the launch count and the timestamps used by
 * [RatingCounter.recordLaunch] and [RatingCounter.isRatingDue]
 */
internal class AppRatingCounter(
    private val persistenceManager: RatingPersistenceManager,
    private val clock: Clock
) : RatingCounter {

    /**
     * Zeroing all three makes the next recordLaunch treat the launch as a first one, because a
     * zero dismissal timestamp passes both the day test and the two-week test.
     */
    override fun reset() {
        persistenceManager.setDismissTimestamp(0)
        persistenceManager.setLastCheckedTimestamp(0)
        persistenceManager.setLaunchCount(0)
    }

    /**
     * Handles the launch counting logic
     */
    override fun recordLaunch() {
        val currentTimeMillis = getCurrentTime() // Get the current time only once

        val lastDismissedTimestampMillis = persistenceManager.getDismissTimestamp()
        // Launches are skipped until strictly more than a day has passed since the dismissal
        // timestamp. After that, each launch counts until that timestamp moves.
        if (isDayPassed(currentTimeMillis, lastDismissedTimestampMillis)) {
            if (isTwoWeeksPassed(currentTimeMillis, lastDismissedTimestampMillis)) {
                // This must run before handleTwoWeekGap. With lastChecked at 0, that call sets the
                // dismissal timestamp to now, stores now as last checked and returns false, so the
                // count becomes 1.
                reset()
            }

            if (!handleTwoWeekGap(currentTimeMillis)) {
                persistenceManager.setLaunchCount(persistenceManager.getLaunchCount() + 1)
            }
        }
    }

    /**
     * True when the stored dismissal timestamp lies in the future
     */
    override fun isRatingDue() = persistenceManager.getDismissTimestamp() > getCurrentTime()

    /**
     * True once the launch count reached [minLaunchCount]
     */
    override fun hasEnoughLaunches() =
        persistenceManager.getLaunchCount() >= minLaunchCount

    private fun isDayPassed(
        currentTimeMillis: Long,
        lastDismissedTimestampMillis: Long
    ) = currentTimeMillis - lastDismissedTimestampMillis > dayInMillis

    private fun getCurrentTime() = clock.currentTimeMillis()

    /**
     * Stores the current launch time. If more than two weeks passed since the previously
     * stored launch time, the dismissal timestamp is updated.
     * Returns true when such a gap followed an already stored launch time.
     */
    private fun handleTwoWeekGap(currentTimeMillis: Long): Boolean {
        var shouldUpdateLaunchCount = false

        val lastDismissedTimestampMillis = persistenceManager.getDismissTimestamp()
        val lastCheckedTimestamp = persistenceManager.getLastCheckedTimestamp()

        if (isTwoWeeksPassed(currentTimeMillis, lastCheckedTimestamp)) {
            // A zero last-checked time means no launch was stored yet. A gap after it still lets
            // the launch be counted.
            if (shouldUpdateLaunchCount(lastCheckedTimestamp)) {
                shouldUpdateLaunchCount = true
            }
            updateFirstLaunch(currentTimeMillis, lastDismissedTimestampMillis)
        }

        // This is stored on every call that gets past the day test, so the two-week gap is
        // measured between such launches.
        persistenceManager.setLastCheckedTimestamp(currentTimeMillis)
        return shouldUpdateLaunchCount
    }

    private fun isTwoWeeksPassed(
        currentTimeMillis: Long,
        otherTime: Long
    ): Boolean {
        return currentTimeMillis - otherTime > twoWeeksInMillis
    }

    private fun shouldUpdateLaunchCount(lastCheckedTimestamp: Long): Boolean {
        return lastCheckedTimestamp != 0L
    }

    /**
     * If more than two weeks passed since the dismissal timestamp,
     * set it to the current time, otherwise keep it
     */
    private fun updateFirstLaunch(
        currentTimeMillis: Long,
        lastDismissedTimestampMillis: Long
    ) {
        val updateTimestampMillis =
            if (isTwoWeeksPassed(currentTimeMillis, lastDismissedTimestampMillis)) {
                currentTimeMillis
            } else {
                lastDismissedTimestampMillis
            }
        persistenceManager.setDismissTimestamp(updateTimestampMillis)
    }

    companion object {
        /** Number of counted launches needed before the user can be asked for a rating */
        const val minLaunchCount = 3

        /**
         * 24 h × 60 min × 60 s × 1000 ms.
         */
        private const val dayInMillis = 86_400_000L

        /**
         * 14 × 86_400_000 ms. AppRatingDaoImpl also uses this for the recent-action window.
         */
        const val twoWeeksInMillis = 1_209_600_000L
    }
}
