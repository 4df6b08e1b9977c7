package pl.wp.pocztao2.data.daoframework.dao.apprating

/**
 * Counts app launches for the rating logic [RatingCounter.recordLaunch]
 * and tells whether enough launches were counted [RatingCounter.hasEnoughLaunches].
 */
interface RatingCounter {
    /**
     * Reset launch counter and the stored timestamps
     */
    fun reset()

    /**
     * Handles the launch counting logic
     */
    fun recordLaunch()

    /**
     * True when the stored dismissal timestamp lies in the future
     */
    fun isRatingDue(): Boolean

    /**
     * True once enough launches were counted
     */
    fun hasEnoughLaunches(): Boolean
}
