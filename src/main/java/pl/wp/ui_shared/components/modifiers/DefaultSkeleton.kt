/*
 * Draws an animated skeleton while isVisible is true: the area is clipped to a shape, filled with
 * the theme placeholder color, and a fading gradient band is swept left to right by an infinite
 * transition. When isVisible is false nothing is added and the receiver passes through unchanged.
 */
package pl.wp.ui_shared.components.modifiers

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

/**
 * Custom skeleton modifier as placeholder
 *
 * @param isVisible visibility of placeholder
 * @param shape shape of placeholder - default is medium
 *
 * @return applied skeleton animation or nothing
 */
fun Modifier.defaultSkeleton(isVisible: Boolean, shape: Shape? = null) = composed {
    // Starts as the empty Modifier, so when isVisible is false then() below returns the receiver
    // as is.
    var modifier = Modifier as Modifier
    if (isVisible) {
        // Transparent, half-opaque, transparent gives a band that is brightest in its middle and
        // fades at both edges.
        val colors = listOf(
            AppTheme.colors.background.copy(alpha = 0f),
            AppTheme.colors.background.copy(alpha = 0.5f),
            AppTheme.colors.background.copy(alpha = 0f),
        )
        val defaultShape = AppTheme.shapes.medium
        val backgroundColor = AppTheme.colors.placeholder

        val transition = rememberInfiniteTransition(label = "skeletonTransition")
        // Each cycle waits 300 ms, then moves progress from 0 to 1 over 600 ms; Restart jumps back
        // to 0, so the band always moves left to right.
        val progress by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 600,
                    delayMillis = 300
                ),
                repeatMode = RepeatMode.Restart
            ),
            label = "skeletonAnimation"
        )

        modifier =
            modifier
                .clip(shape ?: defaultShape)
                .drawWithContent {
                    // The lambda never calls drawContent, so the wrapped content is hidden and
                    // only the fill and the band are drawn.
                    drawRect(color = backgroundColor)
                    val width = 140.dp.toPx()
                    // x spans 0 to size.width + width, so the band starts fully off the left edge
                    // and ends fully off the right; with a 300 px area and a 140 px band, progress
                    // 0 gives a gradient from -140 to 0 and progress 1 gives 300 to 440.
                    val x = (size.width + width) * progress
                    drawRect(
                        Brush.linearGradient(
                            colors = colors,
                            start = Offset(x - width, 0f),
                            end = Offset(x, 0f),
                        )
                    )
                }
    }
    this.then(modifier)
}
