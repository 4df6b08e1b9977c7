/*
 * Draws a fixed-height bar with a back button followed by a single-line title, both tinted with
 * the theme's onSurface color over its surface background. The caller supplies the title text and
 * the back action, and the bar keeps no state of its own.
 */
package pl.wp.pocztao2.ui.settings.binders.component.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.components.BackButton
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun TopBar(
    title: String,
    onBackClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(AppTheme.colors.surface),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackButton(
            modifier = Modifier.padding(4.dp),
            tint = AppTheme.colors.onSurface,
            onBackClick
        )
        // Inside the Row, fillMaxWidth takes only the width left after the back button. A longer
        // title is cut to one line and ends with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.title
        )
    }
}
