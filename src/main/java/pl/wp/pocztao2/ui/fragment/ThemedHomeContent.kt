/*
 * Collects the visual settings as Compose state, takes their theme mode, builds app colors from it
 * through the fragment and renders the home root with those colors and the navigation bar
 * controller; each settings change recomposes with new colors.
 */
package pl.wp.pocztao2.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.airbnb.mvrx.compose.collectAsState
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState

internal class ThemedHomeContent(
    private val fragment: FragmentMainInboxV2,
    private val navigationBarController: FragmentMainInboxV2.NavigationBarControllerImpl,
) {
    @Composable
    fun content() {
        val visualSettingsState =
            fragment.visualSettingsViewModel
                .collectAsState()
                .visualSettingsOf()
                .themeMode()
        val appColors = with(fragment) { rememberAppColors(visualSettingsState) }
        fragment.HomeRoot(appColors, navigationBarController)
    }

    private fun State<VisualSettingsState>.visualSettingsOf() = value
}
