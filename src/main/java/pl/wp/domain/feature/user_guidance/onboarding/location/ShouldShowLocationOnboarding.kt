package pl.wp.domain.feature.user_guidance.onboarding.location

import pl.wp.domain.feature.user_guidance.IsGuidanceColliding

/**
 * UseCase that checks if Location Onboarding should be shown.
 */
public interface ShouldShowLocationOnboarding {

    /**
     * The screen is used to check for collisions with other guidance on it.
     */
    public suspend fun shouldShow(
        screen: IsGuidanceColliding.Guidance.Screen,
    ): Boolean
}
