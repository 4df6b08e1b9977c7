package pl.wp.domain.data

/**
 * Access to the listing onboarding state.
 */
interface ListingOnboardingDao {
    suspend fun shouldShowOnboarding(): Boolean
}
