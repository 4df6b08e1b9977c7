/*
 * Draws a full-width hint card with a border: a header row, then the body text, then content from
 * the caller at the bottom. The header depends on badgeText. With a badge, the row holds the badge
 * and the close button, and the title moves to its own line below. Without a badge, the title sits
 * in the row itself. Title can also be used alone to draw text in the theme's title style.
 */
package pl.wp.ui_shared.components.desing_system.hints

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.Spacer12
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.desing_system.badges.FilledBadge
import pl.wp.ui_shared.components.desing_system.buttons.TertiaryIconButton
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun AppHint(
    badgeText: String?,
    title: String,
    text: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // Background and border share the medium shape, so the fill follows the same rounded outline.
    // Padding comes after both, so it insets the contents, not the border.
    Column(
        modifier = modifier
            .background(
                AppTheme.colors.surface,
                AppTheme.shapes.medium
            )
            .border(
                1.dp,
                AppTheme.colors.primary,
                AppTheme.shapes.medium
            )
            .padding(12.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only one of badge or title takes this slot, and the block at 148 draws the title
            // only in the badge case, so the title appears exactly once.
            if (badgeText != null) {
                FilledBadge(
                    badgeText
                )
            } else {
                // Without a badge, the title takes the row's spare width through weight(1f), so a
                // long title wraps instead of pushing the close button out.
                Title(
                    title,
                    Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                )
            }

            // The weighted spacer (or the weighted title, without a badge) pushes the close button
            // to the end. Spacer4 keeps at least 4dp before it when the leading item fills the row.
            Spacer(
                modifier = if (badgeText != null) Modifier.weight(1f) else Modifier
            )

            Spacer4()

            TertiaryIconButton(
                R.drawable.ic_close,
                R.string.close,
                onClick = onCloseClick
            )
        }

        if (badgeText != null) {
            Spacer4()

            Title(
                title
            )
        }

        Spacer8()

        Text(
            text = text,
            style = AppTheme.typography.body,
            color = AppTheme.colors.primary
        )

        Spacer12()

        // content comes after a 12dp gap even when it is the empty default, so the card always
        // ends with that gap.
        content()
    }
}

@Composable
fun Title(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        style = AppTheme.typography.title,
        color = AppTheme.colors.primary,
        modifier = modifier
    )
}
