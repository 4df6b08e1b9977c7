package pl.wp.ui_shared.components.desing_system.forms.radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

/** Sizes of a radio button card: icon, gap to the title, and the subtitle below. */
enum class AppRadioButtonSize(val iconSize: Dp, val spacing: Dp, val subtitleTopSpacing: Dp) {
    LARGE(iconSize = 24.dp, spacing = 12.dp, subtitleTopSpacing = 4.dp),
    SMALL(iconSize = 20.dp, spacing = 8.dp, subtitleTopSpacing = 2.dp);

    val subtitleStyle: TextStyle
        @Composable get() = if (this == LARGE) AppTheme.typography.bodyRegularMedium else AppTheme.typography.bodyRegularSmall
}
