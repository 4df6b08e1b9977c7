/*
 * Fills the screen's content slot by unwrapping the home, folders, acquisition and onboarding
 * state holders and passing them, with the callbacks, into ScreenContent.
 */
package pl.wp.ui_home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import pl.wp.ui_home.ads.AdsState
import pl.wp.ui_shared.folders.FoldersState

private class HomeScreenContent(
    private val uiState: State<AdsState>,
    private val homeState: State<HomeState>,
    private val foldersState: State<FoldersState>,
    private val acquisitionState: State<AcquisitionState>,
    private val onboardingState: State<OnboardingState>,
    private val callbacks: Callbacks,
) {
    @Composable
    fun renderContent(scaffoldPadding: PaddingValues) {
        // The UI state is handed over as a State so that it is read lazily by the content.
        ScreenContent(
            state = homeState.value,
            foldersS = foldersState.value,
            acquisitionS = acquisitionState.value,
            nativeAdsListS = uiState,
            onboardingS = onboardingState.value,
            callbacks = callbacks,
        )
    }
}
