package pl.wp.ui_home

import com.airbnb.mvrx.MavericksState

/**
 * The onboarding shown over the listing, none by default.
 */
data class OnboardingState(
    val currentOnboarding: Onboarding? = null,
) : MavericksState {

    /** SEARCH is the inbox fragment's balloon over the search button; nothing in the domain decides it yet. */
    enum class Onboarding { LISTING, CLASSIC_TABS, SEARCH }
}
