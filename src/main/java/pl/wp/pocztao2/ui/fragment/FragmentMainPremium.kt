/*
 * Shows the premium packages screen by hosting a Compose tree inside a container from the
 * fragment's layout. Injected statistics services log one event when the fragment is created and
 * time the visible period between resume and pause. The toolbar gets a back arrow and title once
 * the view exists. The theme follows the activity-scoped visual settings state, with colors
 * recomputed only when the theme mode changes.
 */
package pl.wp.pocztao2.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.compose.collectAsState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast
import pl.wp.pocztao2.ui.premium.PremiumPackagesScreen
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel
import pl.wp.pocztao2.ui.utils.SetupMainToolbar
import pl.wp.ui_shared.theme.AppColors
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.GetBrandColors

@AndroidEntryPoint
class FragmentMainPremium : Hilt_FragmentMainPremium() {
    /**
     * Scoped to the activity, so theme changes made elsewhere in the same activity reach this
     * screen's state.
     */
    private val visualSettingsViewModel: VisualSettingsViewModel by activityViewModel()

    @Inject
    lateinit var getBrandColors: GetBrandColors

    @Inject
    lateinit var statsService: StatsService

    @Inject
    lateinit var timeRelatedStatsService: TimeRelatedStatsService

    @Inject
    lateinit var infoToast: InfoToast

    @Inject
    lateinit var setupMainToolbar: SetupMainToolbar

    // Light colors unless the theme mode is explicitly dark
    @Composable
    private fun rememberAppColors(themeModeData: VisualSettingsState.ThemeModeData?): AppColors {
        // Keyed on the mode, so resolveColors runs again only when the mode changes; a null mode,
        // which invoke() gives while the async value is not loaded, yields light colors.
        return remember(themeModeData) {
            getBrandColors.resolveColors(
                themeModeData != VisualSettingsState.ThemeModeData.DARK,
            )
        }
    }

    override fun getNavigationType() = R.layout.fragment_main_premium

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change, so one visit
        // can log more than once.
        statsService.logDotEvent("Pakiety")
    }

    override fun onResume() {
        super.onResume()
        // The key must match the one committed in onPause; each resume restarts the timer, so
        // every visible stretch is committed separately.
        timeRelatedStatsService.startTimer("v_Pakiety")
    }

    override fun onPause() {
        // Commits the time measured since onResume under the same key, before the fragment's own
        // pause handling.
        timeRelatedStatsService.commitEvent("v_Pakiety")
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMainToolbar.applyToolbar(
            fragment = this,
            navigationIcon = R.drawable.ic_arrow_left,
            title = R.string.premium_packages_title,
            enableBackAction = true,
        )
    }

    override fun onContentViewCreated(fragmentView: View?) {
        // If the view or container is missing, both safe calls skip setContent and the screen
        // stays empty without an error.
        val composeContainer = fragmentView?.findViewById<ComposeView>(R.id.premium_compose_container)
        composeContainer?.setContent {
            val state by visualSettingsViewModel.collectAsState()
            AppTheme(
                colors = rememberAppColors(state.themeMode.invoke()),
            ) {
                Surface {
                    PremiumPackagesScreen(
                        statsService = statsService,
                        infoToast = infoToast,
                    )
                }
            }
        }
    }

    override fun getNavigationComponent(): BaseNavigationComponent? = null
}
