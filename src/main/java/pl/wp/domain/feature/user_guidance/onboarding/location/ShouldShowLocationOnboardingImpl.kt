/*
 * Decides whether the location onboarding may appear on a given screen. A collision with other
 * guidance blocks it first. A recorded seen timestamp blocks it next. Only when neither applies is
 * the answer left to the location statistics store.
 */
package pl.wp.domain.feature.user_guidance.onboarding.location

import pl.wp.domain.data.LocationStatisticsDao
import pl.wp.domain.data.OnboardingsDao
import pl.wp.domain.data.OnboardingsDao.Onboarding
import pl.wp.domain.feature.user_guidance.IsGuidanceColliding
import pl.wp.domain.feature.user_guidance.IsGuidanceColliding.Guidance
import pl.wp.domain.feature.user_guidance.IsGuidanceColliding.Guidance.Screen

internal class ShouldShowLocationOnboardingImpl(
    private val locationStatisticsDao: LocationStatisticsDao,
    private val onboardingsDao: OnboardingsDao,
    private val isGuidanceColliding: IsGuidanceColliding,
) : ShouldShowLocationOnboarding {

    override suspend fun shouldShow(
        screen: Screen,
    ): Boolean =
        when {
            isGuidanceColliding.isColliding(createGuidance(screen)) -> false
            // A null timestamp means the onboarding was never marked seen, which is the state that
            // SetLocationOnboardingSeenImpl changes.
            onboardingsDao.getSeenTimestamp(Onboarding.LOCATION) == null -> locationStatisticsDao.shouldShowOnboarding()
            else -> false
        }

    private fun createGuidance(
        screen: Screen,
    ): Guidance = Guidance(
        screen = screen,
        type = Guidance.Type.ONBOARDING,
        campaign = Guidance.Campaign.Location,
    )
}
