/*
 * Renders content in a Column shifted vertically by a FloatingComponentState. Its measured height
 * is written into the state's size, while the graphics layer reads the state's offset, so the
 * shift follows both height and hidden fraction.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize

@Composable
fun FloatingComponent(
    state: FloatingComponentState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Shifts the component up by the hidden part of its measured height.
    val offsetLayer = remember(state) {
        fun GraphicsLayerScope.() {
            translationY = state.offset.toPx()
        }
    }
    val composedModifier = modifier
        .graphicsLayer(offsetLayer)
        .composed {
            val density = LocalDensity.current
            // Converts the pixel height to dp with the current density; the callback is rebuilt
            // only when state or density change.
            onSizeChanged(
                remember(state, density) {
                    { newSize: IntSize ->
                        state.size = with(density) { newSize.height.toDp() }
                    }
                }
            )
        }

    Column(
        content = content,
        modifier = composedModifier,
    )
}

@Composable
fun rememberFloatingComponentState(
    hiddenPart: Float,
): FloatingComponentState {
    val state = remember {
        object : FloatingComponentState() {
            fun updateHiddenPart(newHiddenPart: Float) {
                progress = newHiddenPart
            }
        }
    }
    // Runs on every recomposition, so progress always matches the latest hiddenPart; with 0.5 and
    // a 120dp height the offset is -60dp.
    state.updateHiddenPart(hiddenPart)
    return state
}
