/*
 * Shows the visual settings screen in Compose and recolors the app theme and status bar from the
 * view model's theme mode. State flows from the view model through collectAsState, the theme mode
 * is turned into brand colors, and those colors feed both AppTheme and the status bar. The
 * activity finishes when the screen calls its callback.
 */
package pl.wp.pocztao2.ui.activity.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsScreen
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel
import pl.wp.pocztao2.utils.Utils
import pl.wp.ui_shared.theme.AppColors
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.GetBrandColors
import androidx.compose.ui.graphics.toArgb

@AndroidEntryPoint
class ActivitySettingsVisual : Hilt_ActivitySettingsVisual() {

    private val viewModel: VisualSettingsViewModel by viewModel()

    @Inject
    lateinit var getBrandColors: GetBrandColors

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Reading the collected state here makes this block recompose whenever the view model
            // state changes.
            val uiState: VisualSettingsState = viewModel.collectAsState().value
            val appThemeData: VisualSettingsState.ThemeModeData? =
                uiState.themeMode.invoke()
            val appColors = rememberAppColors(appThemeData)
            AppTheme(
                colors = appColors,
            ) {
                // Keyed on appColors, so the status bar is repainted only when the resolved
                // palette changes, not on every recomposition.
                LaunchedEffect(appColors) {
                    Utils.setStatusBarColor(this@ActivitySettingsVisual, appColors.background.toArgb())
                }
                Surface {
                    // The trailing lambda is the screen's callback, and it closes this activity.
                    VisualSettingsScreen(viewModel) {
                        finish()
                    }
                }
            }
        }
    }

    @Composable
    private fun rememberAppColors(appThemeData: VisualSettingsState.ThemeModeData?): AppColors =
        remember(appThemeData) {
            val isLight =
                appThemeData != VisualSettingsState.ThemeModeData.DARK
            getBrandColors.resolveColors(isLight = isLight)
        }
}
