/*
 * Places a bottom-of-list trigger in the lazy list that requests the next page through the
 * onEndReached callback.
 */
package pl.wp.ui_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import pl.wp.ui_home.components.OnBottomReached

private class LoadMoreItem(
    private val listState: LazyListState,
    private val callbacks: Callbacks,
) {
    @Composable
    fun LazyItemScope.renderLoadMoreItem() {
        OnBottomReached(
            lazyListState = listState,
            buffer = 2,
            onLoadMore = { requestNextPage(callbacks) },
        )
    }

    /**
     * Receives the same callbacks object as the field and only forwards the call; repeated
     * triggers are not filtered here.
     */
    private fun requestNextPage(callbacks: Callbacks) {
        callbacks.onEndReached()
    }
}
