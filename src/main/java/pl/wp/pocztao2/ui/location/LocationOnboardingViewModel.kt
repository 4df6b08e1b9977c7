/*
 * Holds the state behind a location onboarding prompt. onEnter records the screen and loads, on
 * the io dispatcher, whether to show the prompt. Confirm, close and skip each log an analytics
 * event, clear that loaded result and mark the onboarding as seen. Events are logged only after
 * onEnter has set a screen, because a null screen gives no event name prefix. Hilt builds the view
 * model through the assisted Factory, which the companion object uses.
 */
package pl.wp.pocztao2.ui.location

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.wp.domain.feature.user_guidance.IsGuidanceColliding
import pl.wp.domain.feature.user_guidance.onboarding.location.SetLocationOnboardingSeen
import pl.wp.domain.feature.user_guidance.onboarding.location.ShouldShowLocationOnboarding
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.location.LocationOnboardingState.Screen
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.reportOnError

class LocationOnboardingViewModel @AssistedInject constructor(
    @Assisted state: LocationOnboardingState,
    private val shouldShowLocationOnboarding: ShouldShowLocationOnboarding,
    private val setLocationOnboardingSeen: SetLocationOnboardingSeen,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val statsService: StatsService,
) : BaseMvRxViewModel<LocationOnboardingState>(
    initialState = state,
) {

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<LocationOnboardingViewModel, LocationOnboardingState>

    companion object : MavericksViewModelFactory<LocationOnboardingViewModel, LocationOnboardingState> by
        HiltMavericksViewModelFactory<LocationOnboardingViewModel, LocationOnboardingState>(
            LocationOnboardingViewModel::class.java,
        )

    fun onEnter(screen: Screen) {
        setState { copy(screen = screen) }
        /**
         * LOGIN maps to the login guidance screen, and any other screen, such as LISTING, maps to
         * MAIN.
         */
        val onboardingScreen = if (screen == Screen.LOGIN) {
            IsGuidanceColliding.Guidance.Screen.LOGIN
        } else {
            IsGuidanceColliding.Guidance.Screen.MAIN
        }
        /**
         * execute stores the loading, success or failure of the check as an Async value in
         * shouldShowOnboarding.
         */
        suspend { shouldShowLocationOnboarding.shouldShow(onboardingScreen) }
            .reportOnError(this)
            .execute(coroutineDispatchers.io) {
                copy(shouldShowOnboarding = it)
            }
    }

    fun onConfirm() {
        logEvent("confirm_c")
        // Only confirm sets shouldAskForLocationPermission. It stays true until onReset clears it.
        setState {
            copy(
                shouldAskForLocationPermission = true,
                shouldShowOnboarding = Uninitialized,
            )
        }
        setOnboardingSeen()
    }

    fun onClose() {
        logEvent("close_c")
        setState {
            // Clearing shouldShowOnboarding stops the state from still holding the earlier shouldShow result.
            copy(
                shouldShowOnboarding = Uninitialized,
            )
        }
        setOnboardingSeen()
    }

    fun onSkip() {
        logEvent("skip_c")
        setState {
            copy(
                shouldShowOnboarding = Uninitialized,
            )
        }
        setOnboardingSeen()
    }

    /**
     * This lets the next confirm set the permission request again.
     */
    fun onReset() {
        setState {
            copy(shouldAskForLocationPermission = false)
        }
    }

    fun onViewed() {
        logEvent("v")
    }

    /**
     * The event name is the screen's prefix plus the suffix. For example, LOGIN with "v" sends
     * "com_geoLoc_logOut_v". Nothing is sent while the screen is still null.
     */
    fun logEvent(statistic: String) {
        withState { state ->
            val messagePrefix = when (state.screen) {
                Screen.LOGIN -> "com_geoLoc_logOut_"
                Screen.LISTING -> "com_geoLoc_logIn_"
                null -> null
            }
            messagePrefix ?: return@withState
            statsService.logAnalyticsEvent(
                statName = messagePrefix + statistic,
            )
        }
    }

    /**
     * The reducer returns the state unchanged, so the outcome of marking the onboarding as seen
     * never reaches the state.
     */
    fun setOnboardingSeen() {
        suspend { setLocationOnboardingSeen.setSeen() }
            .reportOnError(this)
            .execute(coroutineDispatchers.io) { this }
    }
}
