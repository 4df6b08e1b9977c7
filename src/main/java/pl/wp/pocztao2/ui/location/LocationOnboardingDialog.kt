package pl.wp.pocztao2.ui.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import com.airbnb.mvrx.compose.collectAsState

/**
 * Shows the location onboarding while the view model says it should be shown.
 */
@Composable
fun LocationOnboardingDialog(viewModel: LocationOnboardingViewModel) {
    val state by viewModel.collectAsState()
    if (state.shouldShowOnboarding() == true) {
        LaunchedEffect(viewModel) { viewModel.onViewed() }
        LocationOnboarding(
            onClose = viewModel::onClose,
            onAccept = viewModel::onConfirm,
            onCancel = viewModel::onSkip,
        )
    }
}
