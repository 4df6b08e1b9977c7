/*
 * Hosts the mailing-lists screen as a Compose tree inside a view-based fragment and reports
 * statistics for it. The fragment's lifecycle drives everything: onCreate logs an entry event,
 * onResume and onPause bracket a timing measurement, onViewCreated applies the toolbar, and
 * onContentViewCreated builds the Compose content. That content reads the theme mode from an
 * activity-scoped view model, resolves the matching colors and passes shared services down to
 * MailingsScreen.
 */
package pl.wp.pocztao2.ui.fragment.mailings

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.compose.collectAsState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent
import pl.wp.pocztao2.ui.notifications.snackbars.SnackbarProviderFactory
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState.ThemeModeData
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel
import pl.wp.pocztao2.ui.tools.mailings.MailingsScreen
import pl.wp.pocztao2.ui.utils.BrowserUriHandler
import pl.wp.pocztao2.ui.utils.LocalDateTextGenerator
import pl.wp.pocztao2.ui.utils.SetupMainToolbar
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator
import pl.wp.ui_shared.theme.AppColors
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.GetBrandColors

/**
 * Hilt sets the lateinit fields when the fragment attaches, so they are ready by onCreate; reading
 * one before that throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class FragmentMailings : Hilt_FragmentMailings() {

    @Inject
    lateinit var getBrandColors: GetBrandColors

    @Inject
    lateinit var statsService: StatsService

    @Inject
    lateinit var incomingDateTextGenerator: IncomingDateTextGenerator

    @Inject
    lateinit var timeRelatedStatsService: TimeRelatedStatsService

    @Inject
    lateinit var setupMainToolbar: SetupMainToolbar

    @Inject
    lateinit var snackbarProviderFactory: SnackbarProviderFactory

    @Inject
    lateinit var browserUriHandler: BrowserUriHandler

    /**
     * Scoped to the activity, so this fragment reads the same visual settings state as other
     * fragments in that activity.
     */
    private val visualSettingsViewModel: VisualSettingsViewModel by activityViewModel()

    /**
     * onContentViewCreated looks up mailings_compose_container in the inflated view, so this
     * layout must contain a ComposeView with that id.
     */
    override fun getNavigationType(): Int = R.layout.fragment_mailings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fires once per fragment instance, while the timer below restarts on every resume.
        statsService.logDotEvent("Listy_mailingowe")
    }

    override fun onResume() {
        super.onResume()
        // Starts a new timing on each return to the foreground, so one visit split by
        // backgrounding is measured as several intervals.
        timeRelatedStatsService.startTimer("v_Listy_mailingowe")
    }

    /**
     * Commits the timer started in onResume under the same key, so both key strings must stay
     * identical.
     */
    override fun onPause() {
        timeRelatedStatsService.commitEvent("v_Listy_mailingowe")
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }

    override fun onContentViewCreated(fragmentView: View?) {
        // If the view is null or the container is missing, the safe calls skip setContent and the
        // screen stays blank without an error.
        fragmentView
            ?.findViewById<ComposeView>(R.id.mailings_compose_container)
            ?.setContent {
                // themeMode is read through invoke(), which can yield null before a value is
                // available; that null reaches rememberAppColors.
                val colors = rememberAppColors(
                    visualSettingsViewModel
                        .collectAsState()
                        .value
                        .themeMode
                        .invoke()
                )
                // Composables below read these locals, so dates use the injected generator and
                // opened links go through browserUriHandler.
                CompositionLocalProvider(
                    LocalDateTextGenerator provides incomingDateTextGenerator,
                    LocalUriHandler provides browserUriHandler,
                ) {
                    AppTheme(colors = colors) {
                        // One remembered host survives recompositions and is shared by
                        // SnackbarHost and MailingsScreen, so snackbars the screen requests appear
                        // in this Scaffold.
                        val snackbarHostState = remember { SnackbarHostState() }
                        Scaffold(
                            modifier = Modifier.fillMaxSize(),
                            snackbarHost = {
                                SnackbarHost(
                                    hostState = snackbarHostState,
                                    snackbar = ComposableSingletonsFragmentMailingsKt.lambda,
                                )
                            },
                        ) { innerPadding ->
                            MailingsScreen(
                                snackbarHostState = snackbarHostState,
                                snackbarProviderFactory = snackbarProviderFactory,
                                statsService = statsService,
                                modifier = Modifier.padding(innerPadding),
                            )
                        }
                    }
                }
            }
    }

    /**
     * Returning null means this screen uses no navigation component.
     */
    override fun getNavigationComponent(): BaseNavigationComponent? = null

    private fun setupToolbar() {
        setupMainToolbar.applyToolbar(
            fragment = this,
            navigationIcon = R.drawable.ic_arrow_left,
            title = R.string.navigation_mailings,
            enableBackAction = true,
        )
    }

    @Composable
    private fun rememberAppColors(themeModeData: ThemeModeData?): AppColors {
        // Keyed on the theme mode, so colors are recomputed only when it changes; DARK passes
        // false, while null or any other mode passes true.
        return remember(themeModeData) { getBrandColors.resolveColors(themeModeData != ThemeModeData.DARK) }
    }
}
