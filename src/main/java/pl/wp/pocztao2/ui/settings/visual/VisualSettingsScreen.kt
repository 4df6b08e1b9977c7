/*
 * Renders the visual settings screen, a fixed top bar above a scrollable column holding the theme
 * mode switch. VisualSettingsScreen collects state from a Mavericks view model and passes it, with
 * callbacks, to the stateless ScreenContent, so user choices go back to the model.
 */
package pl.wp.pocztao2.ui.settings.visual

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.settings.binders.component.topbar.TopBar
import pl.wp.pocztao2.ui.settings.visual.component.ThemeModeSwitch
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun ScreenContent(
    state: VisualSettingsState,
    onThemeModeSelected: (VisualSettingsState.ThemeModeData) -> Unit,
    onBackClick: () -> Unit,
) {
    Column(Modifier) {
        // Remembered so the scroll position survives recomposition.
        val scrollState = rememberScrollState()
        TopBar(stringResource(R.string.settings_visual), onBackClick)
        // Only this inner column scrolls, so the top bar stays in place.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .background(AppTheme.colors.background)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            ThemeModeSwitch(state.themeMode, onThemeModeSelected)
        }
    }
}

@Composable
fun VisualSettingsScreen(
    model: VisualSettingsViewModel = mavericksViewModel(),
    onBackClick: () -> Unit,
) {
    // Each new state from the model recomposes the screen with the latest value.
    val value by model.collectAsState()
    ScreenContent(
        state = value,
        onThemeModeSelected = model::onThemeModeSelected,
        onBackClick = onBackClick,
    )
}
