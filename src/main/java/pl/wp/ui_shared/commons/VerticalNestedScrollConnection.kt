/*
 * Builds a nested-scroll connection that passes only the vertical available delta to caller
 * lambdas and reports whatever they return as consumed. Horizontal consumption is always zero. The
 * connection object is created once and reads the newest lambdas through updated state.
 */
package pl.wp.ui_shared.commons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

@Composable
fun rememberVerticalNestedScrollConnection(
    preScroll: (deltaY: Float) -> Float = { 0f },
    postScroll: (deltaY: Float) -> Float = { 0f },
): NestedScrollConnection {
    // Updated state lets the remembered connection call the latest lambdas without being recreated
    // when callers pass new ones.
    val preScrollState = rememberUpdatedState(preScroll)
    val postScrollState = rememberUpdatedState(postScroll)
    // No keys, so the same connection instance survives recompositions.
    return remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset = Offset(
                x = 0f,
                y = preScrollState.value(available.y),
            )

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset = Offset(
                x = 0f,
                y = postScrollState.value(available.y),
            )
        }
    }
}
