package pl.wp.domain.data

/**
 * Access to the location statistics settings.
 */
interface LocationStatisticsDao {
    /**
     * Whether the location is sent with the statistics.
     */
    suspend fun isLocationStatisticsEnabled(): Boolean

    /**
     * Whether the onboarding that asks for the location permission is to be shown.
     */
    suspend fun shouldShowOnboarding(): Boolean
}
