/*
 * Watches a lazy list's scroll position and calls onLoadMore when the last visible item comes
 * within buffer items of the list's end.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

@Composable
internal fun OnBottomReached(
    lazyListState: LazyListState,
    buffer: Int = 0,
    onLoadMore: () -> Unit,
) {
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }

    val shouldLoadMore by
        remember(lazyListState) {
            derivedStateOf {
                // With no visible items, loading more is always allowed
                val lastVisible = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
                    ?: return@derivedStateOf true
                // Example: with 20 items and buffer 2, this turns true once index 17 is visible.
                lastVisible.index >= lazyListState.layoutInfo.totalItemsCount - 1 - buffer
            }
        }

    // Keyed on the flag, so onLoadMore runs when it turns true, not again while it stays true.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onLoadMore()
        }
    }
}
