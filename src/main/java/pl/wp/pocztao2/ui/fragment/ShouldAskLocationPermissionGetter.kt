package pl.wp.pocztao2.ui.fragment

import pl.wp.pocztao2.ui.location.LocationOnboardingState

/**
 * Referencja do wlasciwosci `shouldAskForLocationPermission` w [LocationOnboardingState].
 */
internal object ShouldAskLocationPermissionGetter {
    /**
     * Property reference that lets callers select only this flag from LocationOnboardingState.
     */
    val instance = LocationOnboardingState::shouldAskForLocationPermission
}
