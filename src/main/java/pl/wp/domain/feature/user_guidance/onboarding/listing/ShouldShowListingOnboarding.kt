package pl.wp.domain.feature.user_guidance.onboarding.listing

/**
 * Whether the listing onboarding is to be shown now.
 */
interface ShouldShowListingOnboarding {
    suspend fun shouldShow(): Boolean
}
