/*
 * Shows press feedback on a composable. While a press is active, it fills a background, recolors
 * the content's visible pixels with a tint and strokes an optional border, all faded by one shared
 * alpha. onAttach turns press events into the pressed flag and the alpha animation. draw reads
 * both of them, so each change causes a redraw.
 */
package pl.wp.ui_shared.components.modifiers

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

internal class TintNode(
    private val interactionSource: InteractionSource,
    private val tintColor: Color,
    private val backgroundColor: Color,
    private val borderShape: Shape?,
    private val borderColor: Color?
) : Modifier.Node(), DrawModifierNode {

    /**
     * This stays true from a press until the fade-out after release ends, so the layers keep
     * drawing while alpha falls to 0.
     */
    private val pressed = mutableStateOf(false)

    private val alpha = Animatable(0f)

    override fun onAttach() {
        coroutineScope.launch {
            // collectLatest cancels the running block when a new event arrives. For example, a
            // release during the fade-in skips straight to the snap below.
            interactionSource.interactions.filterIsInstance<PressInteraction>().collectLatest { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> {
                        pressed.value = true
                        alpha.animateTo(1f)
                    }

                    is PressInteraction.Release, is PressInteraction.Cancel -> {
                        // Snapping to 1 first means a quick tap, whose fade-in was cancelled,
                        // still fades out from full strength.
                        alpha.snapTo(1f)
                        alpha.animateTo(0f, tween())
                        // This is only reached after the fade completes. A new press during the
                        // fade cancels this block, so the flag stays true.
                        pressed.value = false
                    }
                }
            }
        }
    }

    private fun ContentDrawScope.drawBorder() {
        if (this@TintNode.borderShape != null && borderColor != null) {
            val borderWidth = 1.dp.toPx()

            drawIntoCanvas {
                // Save the size of drawing context and restore it at the end
                val contentDrawSize = drawContext.size
                it.save()

                try {
                    val borderStrokeWidth = borderWidth
                    val drawHalf = borderStrokeWidth / 2

                    // Inset the outline by half the stroke width so the whole stroke fits inside the bounds
                    drawContext.transform.translate(left = drawHalf, top = drawHalf)

                    // With a 2 px stroke on a 100 x 40 box, the outline is 98 x 38 at offset 1, so
                    // the stroke spans 0 to 100.
                    val width = size.width - borderStrokeWidth
                    val height = size.height - borderStrokeWidth
                    val outline = borderShape.createOutline(Size(width, height), layoutDirection, this@drawBorder)

                    drawOutline(
                        outline = outline,
                        color = borderColor.copy(alpha = alpha.value),
                        style = Stroke(width = borderStrokeWidth)
                    )
                } finally {
                    it.restore()
                    drawContext.size = contentDrawSize
                }
            }

        }
    }

    override fun ContentDrawScope.draw() {
        if (pressed.value) {
            this.drawRect(
                color = backgroundColor.copy(alpha = alpha.value)
            )

            // The untinted content stays underneath, so at partial alpha the tinted copy blends
            // over it.
            this.drawContent()

            drawContext.canvas.apply {
                // The offscreen layer confines SrcIn to this copy's non-transparent pixels;
                // without it the tint would also cover the background rect below.
                saveLayer(size.toRect(), Paint())
                this@draw.drawContent()

                drawRect(color = tintColor.copy(alpha = alpha.value), blendMode = BlendMode.SrcIn)

                restore()
            }

            this.drawBorder()
        } else this.drawContent()
    }
}
