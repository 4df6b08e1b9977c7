/*
 * Draws a short rounded bar, a third of the available width wide and 6 dp tall, 5 dp below the top
 * edge, filled with the theme's drag indicator colour.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun DragIndicator() {
    // Fraction of the parent's width passed to fillMaxWidth, not a dp value.
    val width = (1 / 3f)
    Box(
        modifier = Modifier
            .fillMaxWidth(width)
            .padding(top = 5.dp)
            .height(6.dp)
            .clip(CircleShape)
            .background(AppTheme.colors.dragIndicator),
    )
}
