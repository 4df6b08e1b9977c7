package pl.wp.pocztao2.ui.fragment

import pl.wp.ui_home.OnboardingState

/**
 * Referencja do wlasciwosci `onboardingToShow` w [OnboardingState].
 */
internal object OnboardingToShowGetter {
    /**
     * Property reference that lets callers select only onboardingToShow from OnboardingState.
     */
    val instance = OnboardingState::currentOnboarding
}
