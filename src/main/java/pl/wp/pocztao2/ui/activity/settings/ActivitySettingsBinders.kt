/*
 * Shows the binders settings screen as a Compose activity whose dependencies Hilt injects.
 * onCreate logs an open event, then builds the UI. It provides the browser URI handler to the
 * tree, reads the visual settings state to choose brand colors and set the status bar, and shows
 * BindersScreen, whose callback finishes the activity. onResume starts a timer and onPause commits
 * it under the same key, so each visible period is timed separately.
 */
package pl.wp.pocztao2.ui.activity.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalUriHandler
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.ui.settings.binders.BindersScreen
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel
import pl.wp.pocztao2.ui.utils.BrowserUriHandler
import pl.wp.pocztao2.utils.Utils
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.GetBrandColors

@AndroidEntryPoint
class ActivitySettingsBinders : Hilt_ActivitySettingsBinders() {

    @Inject
    lateinit var getBrandColors: GetBrandColors

    @Inject
    lateinit var statsService: StatsService

    @Inject
    lateinit var timeRelatedStatsService: TimeRelatedStatsService

    @Inject
    lateinit var errorToast: ErrorToast

    @Inject
    lateinit var browserUriHandler: BrowserUriHandler

    /**
     * Obtained through the mvrx viewModel delegate, so it is created lazily on first access inside
     * setContent.
     */
    private val viewModel: VisualSettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statsService.logDotEvent("Opcje_segregatory")
        setContent {
            CompositionLocalProvider(
                LocalUriHandler provides browserUriHandler,
            ) {
                val state by viewModel.collectAsState()
                // Passes true only when the theme mode is LIGHT; every other mode passes false.
                val colors = getBrandColors.resolveColors(state.themeMode() == VisualSettingsState.ThemeModeData.LIGHT)
                AppTheme(colors = colors) {
                    // Keyed on colors, so the status bar color is set again whenever a theme
                    // change yields a different palette.
                    LaunchedEffect(colors) {
                        Utils.setStatusBarColor(this@ActivitySettingsBinders, colors.background.toArgb())
                    }
                    Surface {
                        // The trailing lambda is the screen's exit callback, which closes this
                        // activity.
                        BindersScreen(errorToast = errorToast) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        timeRelatedStatsService.startTimer("v_Opcje_segregatory")
    }

    override fun onPause() {
        // Uses the same key as startTimer in onResume, so each resume–pause pair commits one timed
        // event.
        timeRelatedStatsService.commitEvent("v_Opcje_segregatory")
        super.onPause()
    }

}
