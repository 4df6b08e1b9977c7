package pl.wp.domain.feature.user_guidance.onboarding.listing

import pl.wp.domain.data.ListingOnboardingDao
import pl.wp.domain.data.OnboardingsDao
import pl.wp.domain.data.OnboardingsDao.Onboarding
import pl.wp.domain.feature.user_guidance.IsGuidanceColliding
import pl.wp.domain.feature.user_guidance.IsGuidanceColliding.Guidance

class ShouldShowListingOnboardingImpl(
    private val listingOnboardingDao: ListingOnboardingDao,
    private val onboardingsDao: OnboardingsDao,
    private val isGuidanceColliding: IsGuidanceColliding,
) : ShouldShowListingOnboarding {

    /**
     * Shown on the main screen only when no other guidance collides with it and it was never
     * seen; then the listing onboarding state decides.
     */
    override suspend fun shouldShow(): Boolean =
        when {
            isGuidanceColliding.isColliding(listingGuidance) -> false
            onboardingsDao.getSeenTimestamp(Onboarding.LISTING) == null -> listingOnboardingDao.shouldShowOnboarding()
            else -> false
        }

    private val listingGuidance = Guidance(
        screen = Guidance.Screen.MAIN,
        type = Guidance.Type.ONBOARDING,
        campaign = Guidance.Campaign.Listing,
    )
}
