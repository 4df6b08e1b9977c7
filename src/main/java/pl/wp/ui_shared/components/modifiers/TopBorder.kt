/*
 * Adds a 1 dp border with 8 dp rounded top corners whose theme border color fades out down the
 * sides. The gradient stops sit at 0, 10 and 20 px, so the color is solid to 10 px and transparent
 * from 20 px down.
 */
package pl.wp.ui_shared.components.modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun Modifier.topBorder(): Modifier = this.border(
    width = 1.dp,
    brush = Brush.verticalGradient(
        listOf(
            AppTheme.colors.border,
            AppTheme.colors.border,
            Color.Transparent
        ), startY = 0f, endY = 20f
    ), shape = RoundedCornerShape(
        topStart = 8.dp, topEnd = 8.dp
    )
)
