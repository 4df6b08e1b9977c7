package pl.wp.ui_home

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import pl.wp.domain.data.OnboardingsDao
import pl.wp.domain.feature.user_guidance.onboarding.listing.ShouldShowListingOnboarding
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * Shows the listing onboarding when the user guidance allows it; closing it marks it as seen.
 */
class OnboardingViewModel @AssistedInject constructor(
    @Assisted state: OnboardingState,
    private val shouldShowListingOnboarding: ShouldShowListingOnboarding,
    private val onboardingsDao: OnboardingsDao,
    private val dispatchers: CoroutineDispatchers,
) : MavericksViewModel<OnboardingState>(state) {

    init {
        viewModelScope.launch(dispatchers.io) {
            if (runCatching { shouldShowListingOnboarding.shouldShow() }.getOrDefault(false)) {
                setState { copy(currentOnboarding = OnboardingState.Onboarding.LISTING) }
            }
        }
    }

    fun onListingOnboardingClose() {
        setState { copy(currentOnboarding = null) }
        viewModelScope.launch(dispatchers.io) {
            runCatching { onboardingsDao.markAsSeen(OnboardingsDao.Onboarding.LISTING) }
        }
    }

    fun onClassicTabsOnboardingClose() {
        setState { copy(currentOnboarding = null) }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<OnboardingViewModel, OnboardingState>

    companion object : MavericksViewModelFactory<OnboardingViewModel, OnboardingState>
    by HiltMavericksViewModelFactory(OnboardingViewModel::class.java)
}
