package pl.wp.ui_home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import pl.wp.ui_shared.folders.FoldersState

private class HomeScreenContent(
    private val uiState: State<HomeUiState?>,
    private val homeState: State<HomeState>,
    private val foldersState: State<FoldersState>,
    private val acquisitionState: State<AcquisitionState>,
    private val onboardingState: State<OnboardingState>,
    private val callbacks: Callbacks,
) {
    /**
     * The other states are unwrapped here, so a change in any of them recomposes this function;
     * only uiState is left for the content to read.
     */
    @Composable
    fun renderContent(scaffoldPadding: PaddingValues) {
        // The UI state is handed over as a State so that it is read lazily by the content.
        ScreenContentDirect(
            homeState = homeState.value,
            foldersState = foldersState.value,
            acquisitionState = acquisitionState.value,
            uiState = uiState,
            onboardingState = onboardingState.value,
            callbacks = callbacks,
        )
    }
}
