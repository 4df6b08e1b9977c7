/*
 * Shows a short string as a pill-shaped badge, with surface-coloured text on a textPrimary
 * background sized to the text.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import pl.wp.ui_shared.theme.AppTheme

@Composable
fun TopBadge(topBadge: String) {
    // The first padding is an outer gap that the background does not cover. The background then
    // fills the inner padding, and CircleShape rounds the ends.
    Text(
        text = topBadge,
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 8.dp)
            .background(AppTheme.colors.textPrimary, CircleShape)
            .padding(horizontal = 8.dp),
        color = AppTheme.colors.surface,
        style = AppTheme.typography.body1,
        textAlign = TextAlign.Center
    )
}
