/*
 * Composes the location onboarding dialog whenever the fragment's onboarding view model state says
 * it should be shown.
 */
package pl.wp.pocztao2.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.airbnb.mvrx.compose.collectAsState
import pl.wp.pocztao2.ui.location.LocationOnboarding

class SetupOnboardingDialogContent(private val fragment: FragmentMainInboxV2) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val model = fragment.locationOnboardingViewModel
        val state by model.collectAsState()
        // A null result counts as no; while the dialog is shown, onViewed runs on each
        // recomposition before the close, confirm and skip callbacks are bound.
        if (state.shouldShowOnboarding() == true) {
            val viewModel = fragment.locationOnboardingViewModel
            viewModel.onViewed()
            LocationOnboarding(
                viewModel::onClose,
                viewModel::onConfirm,
                viewModel::onSkip
            )
        }
    }
}
