/*
 * Attaches the listing's onLoadMore callback to the lazy list's scroll state through
 * OnBottomReached.
 */
package pl.wp.pocztao2.ui.tools.mailings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import pl.wp.ui_shared.components.OnBottomReached

internal class LoadMoreItem(
    private val state: LazyListState,
    private val callbacks: Callbacks
) {

    @Composable
    fun renderLoadMore(scope: LazyItemScope) {
        // The buffer of 2 and the load callback are interpreted by OnBottomReached, not here.
        pl.wp.ui_shared.components.OnBottomReached(
            lazyListState = state,
            buffer = 2,
            onLoadMore = callbacks.listing.onLoadMore
        )
    }
}
