/*
 * Shows the tools screen as Compose UI inside this fragment's view, themed from the
 * activity-scoped visual settings. It opens the contacts, attachments or mailings fragments in the
 * main container when the matching entry is tapped. onContentViewCreated sets composeSurface as
 * the ComposeView content. composeSurface resolves colors from the theme mode and wraps
 * composeTools in AppTheme and Surface. Lifecycle hooks log an event on creation and time each
 * resume-to-pause period.
 */
package pl.wp.pocztao2.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.material3.Surface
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
import pl.wp.pocztao2.ui.fragment.attachments.FragmentAttachments
import pl.wp.pocztao2.ui.fragment.contacts.FragmentContact
import pl.wp.pocztao2.ui.fragment.mailings.FragmentMailings
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState.ThemeModeData
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel
import pl.wp.pocztao2.ui.tools.ToolsScreen
import pl.wp.pocztao2.ui.utils.SetupMainToolbar
import pl.wp.ui_shared.theme.AppColors
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.GetBrandColors

/**
 * UI with tools
 */
@AndroidEntryPoint
class FragmentMainTools : Hilt_FragmentMainTools() {

    /**
     * Logging user's events.
     */
    @Inject
    lateinit var statsService: StatsService

    /**
     * Main toolbar setup
     */
    @Inject
    lateinit var setupMainToolbar: SetupMainToolbar

    /**
     * Logging times of user's events.
     */
    @Inject
    lateinit var timeRelatedStatsService: TimeRelatedStatsService

    /**
     * Resolves brand colors based on dark/light mode.
     */
    @Inject
    lateinit var getBrandColors: GetBrandColors

    /**
     * activityViewModel shares the instance with the hosting activity, so theme changes made in
     * that activity reach this screen.
     */
    private val visualSettingsViewModel: VisualSettingsViewModel by activityViewModel()

    @Composable
    private fun rememberAppColors(data: ThemeModeData?): AppColors = remember(data) {
        getBrandColors.resolveColors(isLight = data != ThemeModeData.DARK)
    }

    @Composable
    private fun composeTools() {
        // Keying on the fragment keeps the same lambda instances across recompositions, so
        // ToolsScreen receives stable callbacks.
        val onContactsClicked = remember(this) { { openContacts() } }
        val onAttachmentsClicked = remember(this) { { openAttachments() } }
        val onMailingsClicked = remember(this) { { openMailings() } }

        ToolsScreen(
            onContactsClick = onContactsClicked,
            onAttachmentsClick = onAttachmentsClicked,
            onMailingsClick = onMailingsClicked,
        )
    }

    @Composable
    private fun composeSurface() {
        // Reading the delegated state makes this composable recompose whenever the view model
        // state changes.
        val visualSettingsState by visualSettingsViewModel.collectAsState()
        val appColors = rememberAppColors(visualSettingsState.themeMode())

        AppTheme(colors = appColors) {
            Surface {
                composeTools()
            }
        }
    }

    override fun getNavigationType(): Int = R.layout.fragment_main_tools

    override fun getNavigationComponent(): BaseNavigationComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on creation of the fragment instance, so it is not repeated on every resume.
        statsService.logDotEvent("Narzędzia")
    }

    override fun onResume() {
        super.onResume()
        // The key must match the one committed in onPause, so each visible period is timed as one
        // event.
        timeRelatedStatsService.startTimer("v_Narzędzia")
    }

    override fun onPause() {
        timeRelatedStatsService.commitEvent("v_Narzędzia")
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar shows the tools title with no back action.
        setupMainToolbar.applyToolbar(this, null, R.string.navigation_tools, enableBackAction = false)
    }

    override fun onContentViewCreated(fragmentView: View?) {
        // If the view is null or lacks the container, no content is set and nothing is composed.
        fragmentView?.findViewById<ComposeView>(R.id.tools_compose_container)?.setContent {
            composeSurface()
        }
    }

    private fun openContacts() {
        // With no attached activity this does nothing.
        activity?.supportFragmentManager?.run {
            beginTransaction().apply {
                // The same fade pair is used for enter, exit, pop enter and pop exit, so both
                // forward and back navigation fade.
                val (enterAnimation, exitAnimation) = R.animator.animator_fade_in to R.animator.animator_fade_out
                setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation)
                // Passing the class with null arguments lets the fragment manager create a fresh
                // FragmentContact.
                replace(R.id.activity_main_container_fragment, FragmentContact::class.java, null)
                // Pushing the transaction on the back stack makes Back restore this tools screen.
                addToBackStack(null)
                commit()
            }
        }
    }

    /**
     * This is the same transaction as openContacts, but targets FragmentAttachments.
     */
    private fun openAttachments() {
        activity?.supportFragmentManager?.run {
            beginTransaction().apply {
                val (enterAnimation, exitAnimation) = R.animator.animator_fade_in to R.animator.animator_fade_out
                setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation)
                replace(R.id.activity_main_container_fragment, FragmentAttachments::class.java, null)
                addToBackStack(null)
                commit()
            }
        }
    }

    /**
     * This is the same transaction as openContacts, but targets FragmentMailings.
     */
    private fun openMailings() {
        activity?.supportFragmentManager?.run {
            beginTransaction().apply {
                val (enterAnimation, exitAnimation) = R.animator.animator_fade_in to R.animator.animator_fade_out
                setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation)
                replace(R.id.activity_main_container_fragment, FragmentMailings::class.java, null)
                addToBackStack(null)
                commit()
            }
        }
    }
}
