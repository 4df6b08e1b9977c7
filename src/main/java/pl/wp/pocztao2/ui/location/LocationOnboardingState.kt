package pl.wp.pocztao2.ui.location

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * The location onboarding on the login or the listing screen: whether to show it, and whether the
 * user accepted it, so the location permission is to be asked for.
 */
data class LocationOnboardingState(
    val screen: Screen? = null,
    val shouldShowOnboarding: Async<Boolean> = Uninitialized,
    val shouldAskForLocationPermission: Boolean = false,
) : MavericksState {

    enum class Screen {
        LOGIN,
        LISTING,
    }
}
