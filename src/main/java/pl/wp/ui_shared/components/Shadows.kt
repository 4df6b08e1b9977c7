/*
 * Two composables draw 18 dp full-width vertical gradient strips in the theme's shadow colour.
 * They mirror each other, and only the order of the gradient stops differs.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun BottomShadow(modifier: Modifier = Modifier) {
    // Transparent at the top. It reaches 4% shadow alpha at 80% of the height, so the last 3.6 dp
    // ramp from 4% to 8% at the bottom edge.
    Box(
        modifier =
            modifier
                .height(18.dp)
                .fillMaxWidth()
                .background(
                    brush =
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.8f to AppTheme.colors.shadow.copy(alpha = 0.04f),
                            1f to AppTheme.colors.shadow.copy(alpha = 0.08f),
                        ),
                ),
    )
}

@Composable
fun TopShadow(modifier: Modifier = Modifier) {
    // Mirror of BottomShadow: 8% alpha at the top edge and 4% at 3.6 dp down, fading to
    // transparent at the bottom.
    Box(
        modifier =
            modifier
                .height(18.dp)
                .fillMaxWidth()
                .background(
                    brush =
                        Brush.verticalGradient(
                            0f to AppTheme.colors.shadow.copy(alpha = 0.08f),
                            0.2f to AppTheme.colors.shadow.copy(alpha = 0.04f),
                            1f to Color.Transparent,
                        ),
                ),
    )
}
