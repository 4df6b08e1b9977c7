/*
 * Calls onLoadMore when a lazy list's last visible item comes within buffer items of the end. A
 * derived flag tracks that condition, and an effect keyed on the flag runs the callback each time
 * the flag turns true.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

@Composable
fun OnBottomReached(
    lazyListState: LazyListState,
    buffer: Int = 0,
    onLoadMore: () -> Unit,
) {
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }

    val shouldLoadMore by
        remember(lazyListState, buffer) {
            derivedStateOf {
                lazyListState.isNearEnd(buffer)
            }
        }

    // Keyed on the flag, so the effect relaunches only when the flag changes. While it stays true,
    // the callback has fired once.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onLoadMore()
        }
    }
}

// An empty list counts as reached bottom.
private fun LazyListState.isNearEnd(buffer: Int): Boolean {
    // With 10 items and buffer 2, the threshold is 10 - 1 - 2 = 7, so the flag turns true once
    // item 7 is visible.
    return layoutInfo.visibleItemsInfo.lastOrNull()?.let { lastItem ->
        lastItem.index >= layoutInfo.totalItemsCount - 1 - buffer
    } ?: true
}
