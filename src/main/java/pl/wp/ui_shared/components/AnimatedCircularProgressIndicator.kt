/*
 * Shows a countdown ring around caller content. A counter starts at the given duration and drops
 * by one each second. The content lambda receives the current count. The canvas draws a full track
 * circle with the remaining-progress arc over it, both inset by half the stroke width.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Fixed side of the square canvas the ring is drawn in.
 */
private val indicatorSize = 84.dp

@Suppress("MagicNumber")
@Composable
fun AnimatedCircularProgressIndicator(
    durationMillis: Long,
    trackColor: Color,
    progressColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(Long) -> Unit,
) {
    // Remembered without keys, so only the first durationMillis seeds the countdown.
    var timeLeft by remember { mutableLongStateOf(value = durationMillis) }
    // Fraction remaining; for example, duration 10 with 4 left gives 0.4, drawn as a 144° sweep.
    val progress = timeLeft / durationMillis.toFloat()
    // Keyed on timeLeft, so each decrement cancels and relaunches this effect; counting stops at
    // zero.
    LaunchedEffect(timeLeft) {
        while (timeLeft > 0L) {
            delay(1.seconds)
            timeLeft--
        }
    }

    // Converts the 6dp stroke width to pixels with the current density.
    val stroke = with(LocalDensity.current) {
        Stroke(
            width = 6.dp.toPx(),
            cap = StrokeCap.Butt,
            join = StrokeJoin.Miter,
        )
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Emitted before the canvas, so the ring is drawn over the centered content.
        content(timeLeft)

        Canvas(
            modifier = Modifier
                .progressSemantics(progress)
                .size(indicatorSize),
            onDraw = {
                drawTrack(
                    color = trackColor,
                    stroke = stroke,
                    diameterOffset = stroke.width / 2,
                )
                drawProgressArc(
                    color = progressColor,
                    stroke = stroke,
                    sweep = progress * 360,
                )
            },
        )
    }
}

/**
 * Subtracting half the stroke keeps the ring's outer edge inside the canvas.
 */
private fun DrawScope.drawTrack(
    color: Color,
    stroke: Stroke,
    diameterOffset: Float,
) = drawCircle(
    color = color,
    radius = size.minDimension / 2 - diameterOffset,
    style = stroke,
)

/**
 * Starts at 270°, the top, and sweeps clockwise; uses width for both sides, relying on the square
 * canvas.
 */
private fun DrawScope.drawProgressArc(
    color: Color,
    stroke: Stroke,
    sweep: Float,
) = drawArc(
    color = color,
    startAngle = 270f,
    sweepAngle = sweep,
    useCenter = false,
    topLeft = Offset(
        x = stroke.width / 2,
        y = stroke.width / 2,
    ),
    size = Size(
        width = size.width - 2 * (stroke.width / 2),
        height = size.width - 2 * (stroke.width / 2),
    ),
    style = stroke,
)
