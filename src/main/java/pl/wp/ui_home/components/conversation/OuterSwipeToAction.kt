/*
 * Wraps a Material 3 SwipeToDismissBox so that an action panel appears behind a row from whichever
 * edge the swipe uncovers. OuterSwipeToAction reads the available width through BoxWithConstraints
 * and converts the action width to pixels. It then reads the state's dismissDirection and offset
 * to choose StartActionBox or EndActionBox. Each box keeps the fixed action width until the swipe
 * travels past it, then stretches with the swipe, and its horizontal offset keeps it flush against
 * the moving content edge. swipeEnabledValues decides which directions can be swiped at all.
 */
package pl.wp.ui_home.components.conversation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Default panel width; the parameter of the same name shadows it, so the default reaches it
 * through the fully qualified name.
 */
private val actionWidth = 136.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OuterSwipeToAction(
    state: SwipeToDismissBoxState,
    actionWidth: Dp = pl.wp.ui_home.components.conversation.actionWidth,
    swipeEnabledValues: Set<SwipeToDismissBoxValue> = setOf(
        SwipeToDismissBoxValue.StartToEnd,
        SwipeToDismissBoxValue.EndToStart,
    ),
    startActionContent: @Composable () -> Unit = {},
    endActionContent: @Composable () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    BoxWithConstraints {
        // Full available width in pixels, used as the right edge when placing the end-side panel.
        val threshold = constraints.maxWidth.toFloat()
        // Converted once here so both boxes compare the swipe offset and the panel width in the
        // same pixel unit.
        val actionWidthPx = LocalDensity.current.run { actionWidth.roundToPx() }

        SwipeToDismissBox(
            state = state,
            backgroundContent = {
                when (state.dismissDirection) {
                    // Only a non-Settled dismissDirection draws a background; while Settled, nothing
                    // is shown behind the content.
                    SwipeToDismissBoxValue.StartToEnd -> {
                        // For this direction the offset is positive: it is the distance the
                        // content has moved right.
                        StartActionBox(state.requireOffset().roundToInt(), actionWidth, actionWidthPx) {
                            startActionContent()
                        }
                    }
                    // Here the offset is negative, so the boxes below negate it to get the swipe
                    // distance.
                    SwipeToDismissBoxValue.EndToStart -> {
                        EndActionBox(
                            state.requireOffset().roundToInt(),
                            actionWidth,
                            actionWidthPx,
                            threshold.roundToInt(),
                        ) {
                            endActionContent()
                        }
                    }
                    else -> Unit
                }
            },
            enableDismissFromStartToEnd = SwipeToDismissBoxValue.StartToEnd in swipeEnabledValues,
            enableDismissFromEndToStart = SwipeToDismissBoxValue.EndToStart in swipeEnabledValues,
            content = content,
        )
    }
}

@Composable
private fun StartActionBox(
    offset: Int,
    actionWidth: Dp,
    actionWidthPx: Int,
    content: @Composable BoxScope.() -> Unit,
) {
    // Grows with the swipe once it goes past the action width
    val finalWidth = if (offset > actionWidthPx) {
        // Example: with actionWidthPx 408 and offset 500, the width becomes 500 px in dp, so the
        // panel fills the whole gap.
        with(LocalDensity.current) { offset.toDp() }
    } else {
        actionWidth
    }

    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(finalWidth)
            // Shifts the box left while the swipe is shorter than the action width
            .offset { IntOffset(x = min(offset - actionWidthPx, 0), y = 0) },
        contentAlignment = Alignment.Center,
        content = content,
    )
}

@Composable
private fun EndActionBox(
    offset: Int,
    actionWidth: Dp,
    actionWidthPx: Int,
    threshold: Int,
    content: @Composable BoxScope.() -> Unit,
) {
    // Grows with the swipe once it goes past the action width
    val finalWidth = if (-offset > actionWidthPx) {
        // The offset is negative here, so negating it gives a positive width equal to the swipe
        // distance.
        with(LocalDensity.current) { -offset.toDp() }
    } else {
        actionWidth
    }

    // Example: with a threshold of 1080 and an offset of -200, x is 880, so the panel starts where
    // the content now ends. The max keeps x from going below 0 on long swipes.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(finalWidth)
            // Places the box at the point where the swiped content ends
            .offset { IntOffset(x = max(threshold + offset, 0), y = 0) },
        contentAlignment = Alignment.Center,
        content = content,
    )
}
