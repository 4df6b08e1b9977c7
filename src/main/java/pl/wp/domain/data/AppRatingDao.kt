package pl.wp.domain.data

/**
 * Access to the app rating prompt state.
 */
interface AppRatingDao {
    /**
     * Whether the user may be asked to rate the app now.
     */
    suspend fun isRateAppAvailable(): Boolean

    /**
     * When the rating prompt was last shown, in epoch milliseconds.
     */
    suspend fun getLastRateAppTime(): Long
}
