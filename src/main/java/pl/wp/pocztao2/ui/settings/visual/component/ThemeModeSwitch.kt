/*
 * Offers light and dark theme modes as two cards in a CardGroup, using each ThemeModeData entry's
 * ordinal as the card id. The ordinal of the async's current value picks the selected card, and a
 * tapped id is passed through fromOrdinal before reaching onThemeModeSelected. Each card previews
 * its mode with a gray swatch.
 */
package pl.wp.pocztao2.ui.settings.visual.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.airbnb.mvrx.Async

import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState
import pl.wp.ui_shared.theme.AppColors
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun ThemeModeSwitch(
    selectedThemeModeAsync: Async<VisualSettingsState.ThemeModeData?>,
    onThemeModeSelected: (VisualSettingsState.ThemeModeData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // If the async holds no value, or its value is null, the id is null and no card shows as
    // selected.
    val selectedThemeModeId = remember(selectedThemeModeAsync) { selectedThemeModeAsync()?.ordinal }

    // Card ids are ordinals. For example, tapping the DARK card sends DARK.ordinal to fromOrdinal,
    // whose result is given to the handler.
    CardGroup(
        items = createThemeModeModels(),
        selectedId = selectedThemeModeId,
        onItemSelect = remember(onThemeModeSelected) {
            { index: Int -> onThemeModeSelected(VisualSettingsState.ThemeModeData.fromOrdinal(index)) }
        },
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * The swatch is a filled, card-shaped box with a 1dp border and a height of 80dp. It fills the
 * card's width but is never narrower than 140dp.
 */
@Composable
private fun CardThemeImage(color: Color) {
    Box(
        modifier =
            Modifier
                .clip(shape = AppTheme.shapes.card)
                .background(color = color, shape = AppTheme.shapes.card)
                .border(width = 1.dp, color = AppTheme.colors.border, shape = AppTheme.shapes.card)
                .fillMaxWidth()
                .widthIn(min = 140.dp)
                .height(80.dp),
    )
}

/**
 * This must be composable because stringResource reads from composition. The list order sets the
 * left-to-right order of the cards.
 */
@Composable
private fun createThemeModeModels(): List<SelectableCardItem> =
    listOf(
        SelectableCardItem(
            id = VisualSettingsState.ThemeModeData.LIGHT.ordinal,
            title = stringResource(id = R.string.light_theme),
            content = { CardThemeImage(color = AppColors.ShadesOfGray.light) },
        ),
        SelectableCardItem(
            id = VisualSettingsState.ThemeModeData.DARK.ordinal,
            title = stringResource(id = R.string.dark_theme),
            content = { CardThemeImage(color = AppColors.ShadesOfGray.dark) },
        ),
    )
