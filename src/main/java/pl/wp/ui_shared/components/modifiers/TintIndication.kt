/*
 * Supplies a tint indication for clickable elements. tintOnClick attaches a clickable with a
 * button role whose indication is a TintIndication, and Compose calls create per interaction
 * source to get a TintNode holding the tint, background and optional border values. Equality and
 * hashing cover all four properties, so instances built from the same values are interchangeable.
 */
package pl.wp.ui_shared.components.modifiers

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.semantics.Role
import pl.wp.ui_shared.theme.AppTheme

@Suppress("unused")
class TintIndication(
    private val tint: Color,
    private val backgroundColor: Color,
    private val borderShape: Shape?,
    private val borderColor: Color?,
) : IndicationNodeFactory {

    /**
     * Passes this instance's colors and border values unchanged to a new TintNode bound to the
     * given source.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        TintNode(
            interactionSource = interactionSource,
            tintColor = tint,
            backgroundColor = backgroundColor,
            borderShape = borderShape,
            borderColor = borderColor
        )

    /**
     * tintOnClick builds a new instance on every recomposition, so equal parameters must compare
     * equal here rather than by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TintIndication) return false

        if (tint != other.tint) return false
        if (backgroundColor != other.backgroundColor) return false
        if (borderShape != other.borderShape) return false
        if (borderColor != other.borderColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tint.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        // A null border shape or color adds 0, which matches equals, where two nulls count as
        // equal.
        result = 31 * result + (borderShape?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TintIndication(tint=$tint, backgroundColor=$backgroundColor, borderShape=$borderShape, borderColor=$borderColor)"
}

/**
 * Clickable modifier with a button role that shows [TintIndication] on interaction.
 */
@Suppress("unused")
@Composable
fun Modifier.tintOnClick(
    onClick: () -> Unit,
    enabled: Boolean = true,
    tint: Color = AppTheme.colors.primary,
    backgroundColor: Color = AppTheme.colors.secondary,
    borderShape: Shape? = null,
    borderColor: Color? = null,
): Modifier {
    // Remembered so the same source survives recompositions and the indication keeps observing
    // this element's presses.
    val interactionSource = remember { MutableInteractionSource() }
    val clickable = Modifier.clickable(
        indication = TintIndication(
            tint = tint,
            backgroundColor = backgroundColor,
            borderShape = borderShape,
            borderColor = borderColor
        ),
        interactionSource = interactionSource,
        enabled = enabled,
        role = Role.Button,
        onClick = onClick,
    )
    // The clickable is appended after the receiver's existing elements.
    return this.then(clickable)
}
