/*
 * Lays out a full-width header row holding a title and a close icon button. Tapping the button
 * calls onCloseClick. Spacers sit before and after the title.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.desing_system.buttons.TertiaryIconButton
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun TitleWithCloseButton(
    title: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.h6,
    onCloseClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Spacer8()
        // The weight makes the title take the width left after the spacers and button are
        // measured, so a long title wraps instead of pushing the button out. Its own centring
        // overrides the row's Top alignment, so a short title lines up with the button.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = AppTheme.colors.textPrimary,
            style = style
        )
        Spacer8()
        TertiaryIconButton(
            icon = R.drawable.ic_close,
            description = R.string.close,
            onClick = onCloseClick
        )
    }
}
