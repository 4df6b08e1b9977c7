/*
 * Slides a component out of view as nested content scrolls, and brings it back when scrolling goes
 * the other way. rememberScrollConnectionState keeps a pixel offset and an accumulated scroll
 * distance. It feeds each vertical delta through onScrollDelta and wraps the result in a
 * ScrollConnectionState. HideOnVerticalScroll installs that connection on a Box around the
 * content, so scrolls from its children reach it.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.sign
import pl.wp.ui_shared.commons.rememberVerticalNestedScrollConnection

@Composable
fun HideOnVerticalScroll(
    scrollConnectionState: ScrollConnectionState,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier.nestedScroll(scrollConnectionState.nestedScrollConnection)
    ) {
        content()
    }
}

@Composable
fun rememberScrollConnectionState(
    key: Any?,
    componentHeight: Dp,
    scrollRange: Dp,
    canScroll: () -> Boolean = { true },
): ScrollConnectionState {
    val absoluteHeight = LocalDensity.current.run { componentHeight.toPx() }
    val absoluteScrollRange = LocalDensity.current.run { scrollRange.toPx() }
    // Both values restart at zero whenever key changes. offset runs from 0 (nothing hidden) down
    // to minus the height.
    var offset by remember(key) { mutableFloatStateOf(0F) }
    var accumulatedOffset by remember(key) { mutableFloatStateOf(0F) }
    val reset = { accumulatedOffset = 0F; offset = 0F }
    // These are kept as updated state so that the remembered connection and state always call the
    // latest reset and canScroll lambdas.
    val resetState = rememberUpdatedState(reset)
    val canScrollState = rememberUpdatedState(canScroll)

    val onScroll = { available: Float ->
        onScrollDelta(canScrollState, absoluteHeight, absoluteScrollRange,
            { offset },
            { offset = it },
            { accumulatedOffset },
            { accumulatedOffset = it },
            available)
    }

    val nestedScrollConnection = rememberVerticalNestedScrollConnection(onScroll)

    return remember(
        offset,
        nestedScrollConnection
    ) {
        // With height 100 px and offset -25, componentHiddenPart is 0.25 and scrollableOffset is
        // 75.
        ScrollConnectionState(
            componentHiddenPart = (-offset).div(absoluteHeight),
            scrollableOffset = offset + absoluteHeight,
            nestedScrollConnection = nestedScrollConnection,
        ) { resetState.value() }
    }
}

// Moves the component by the scrolled amount and returns the part of [available] it consumed.
private fun onScrollDelta(
    canScrollState: State<() -> Boolean>,
    absoluteHeight: Float,
    absoluteScrollRange: Float,
    getOffset: () -> Float,
    setOffset: (Float) -> Unit,
    getAccumulatedOffset: () -> Float,
    setAccumulatedOffset: (Float) -> Unit,
    available: Float,
): Float {
    if (!canScrollState.value()) return 0F
    // At either end the direction is fixed. In between, it follows the sign of the distance
    // gathered so far, and a zero sign sends the offset back to 0.
    val scrollDirection: Float = when (getOffset()) {
        0F -> -1f
        -absoluteHeight -> 1f
        else -> sign(getAccumulatedOffset())
    }
    val newAccumulatedOffset = getAccumulatedOffset() + available
    // A delta against the direction clears the accumulated distance. Example with height 100 and
    // range 50, starting at offset 0: a delta of -30 gives offset 20, clamped to 0, so nothing is
    // consumed. A further -40 gives accumulated -70 and offset -20, and -20 is consumed.
    setAccumulatedOffset(
        newAccumulatedOffset.takeIf { sign(it) == scrollDirection } ?: 0F
    )
    val newOffset = when (scrollDirection) {
        -1f -> getAccumulatedOffset() + absoluteScrollRange
        1f -> getAccumulatedOffset() - absoluteScrollRange - absoluteHeight
        else -> 0F
    }.coerceIn(-absoluteHeight, 0f)
    // Only the component's actual movement counts as consumed, so the part cut off by clamping
    // stays unconsumed.
    val consumed = newOffset - getOffset()
    setOffset(newOffset)
    return consumed
}
