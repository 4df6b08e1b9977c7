package pl.wp.domain.feature.user_guidance.onboarding.location

/**
 * UseCase that marks Location Onboarding as seen by the user, which in consequence makes it not shown again.
 */
public interface SetLocationOnboardingSeen {

    /**
     * Marks the LOCATION onboarding as seen in OnboardingsDao; must be called from a coroutine.
     */
    public suspend fun setSeen()
}
