/*
 * Shows the login screen with a Compose location-onboarding dialog placed in a ComposeView from
 * the fragment's layout, themed from the visual settings state. On creation it first subscribes to
 * the location onboarding state and then tells that view model the LOGIN screen was entered. When
 * shouldAskForLocationPermission becomes true, the fragment requests coarse location permission
 * and resets the view model. The dialog shows while shouldShowOnboarding is true, and its close,
 * confirm and skip actions go back to the same view model.
 */
package pl.wp.pocztao2.ui.fragment.login

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityCompat
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.compose.collectAsState
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.location.LocationOnboarding
import pl.wp.pocztao2.ui.location.LocationOnboardingState
import pl.wp.pocztao2.ui.location.LocationOnboardingViewModel
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel
import pl.wp.ui_shared.theme.AppColors
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.GetBrandColors

@AndroidEntryPoint
class FragmentLoginV2 : Hilt_FragmentLoginV2(), MvRxView {
    private val visualSettingsViewModel: VisualSettingsViewModel by fragmentViewModel()
    private val locationOnboardingViewModel: LocationOnboardingViewModel by fragmentViewModel()

    @Inject
    lateinit var getBrandColors: GetBrandColors

    // Light palette unless the dark theme mode is selected.
    @Composable
    private fun rememberAppColors(data: VisualSettingsState.ThemeModeData?): AppColors {
        // A null theme mode also yields the light palette; keying remember on data recomputes
        // colors only when the mode changes.
        return remember(data) { getBrandColors.resolveColors(data != VisualSettingsState.ThemeModeData.DARK) }
    }

    /**
     * Left empty because the UI reads state through collectAsState instead of MvRx invalidation.
     */
    override fun invalidate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenToShouldAskForLocationPermission()
        locationOnboardingViewModel.onEnter(LocationOnboardingState.Screen.LOGIN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOnboardingDialog(view)
    }

    /**
     * With uniqueOnly the callback runs only when the selected value differs from the last one
     * seen, so a repeated true does not trigger a second request.
     */
    private fun listenToShouldAskForLocationPermission(): Disposable =
        locationOnboardingViewModel.selectSubscribe(
            LocationOnboardingState::shouldAskForLocationPermission,
            uniqueOnly()
        ) { score ->
            onLocationPermissionResult(score)
        }

    private fun onLocationPermissionResult(result: Boolean) {
        if (result) {
            // Without an attached activity nothing happens, including the reset, so the flag stays
            // as it was.
            activity?.let { activity ->
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    0
                )
                // Runs right after the request is issued, not after the user answers; request code
                // 0 is passed.
                locationOnboardingViewModel.onReset()
            }
        }
    }

    private fun setupOnboardingDialog(fragmentView: View) {
        // If the layout has no such view, the call yields null and no dialog is set up.
        fragmentView.findViewById<ComposeView>(R.id.custom_dialog_view)?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Ties the composition to the view's lifecycle rather than the fragment's, matching
            // the dispose strategy above.
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            setContent {
                val visualSettingsState by visualSettingsViewModel.collectAsState()
                val themeMode = visualSettingsState.themeMode()
                AppTheme(
                    colors = rememberAppColors(data = themeMode)
                ) {
                    val locationOnboardingState by locationOnboardingViewModel.collectAsState()
                    // A null result is treated like false, so the dialog stays hidden.
                    if (locationOnboardingState.shouldShowOnboarding() == true) {
                        // Called during composition, so it runs again on each recomposition while
                        // the dialog is shown.
                        locationOnboardingViewModel.onViewed()
                        LocationOnboarding(
                            locationOnboardingViewModel::onClose,
                            locationOnboardingViewModel::onConfirm,
                            locationOnboardingViewModel::onSkip
                        )
                    }
                }
            }
        }
    }
}
