package pl.wp.ui_home

import com.airbnb.mvrx.MavericksState

/**
 * The onboarding shown over the listing, none by default.
 */
data class OnboardingState(
    val currentOnboarding: Onboarding? = null,
) : MavericksState {

    enum class Onboarding { LISTING, CLASSIC_TABS }
}
