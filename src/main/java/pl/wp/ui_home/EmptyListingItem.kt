/*
 * Renders the empty-listing placeholder for a single folder, fixed at construction, as an item
 * inside a lazy list.
 */
package pl.wp.ui_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.wp.ui_home.components.EmptyListing
import pl.wp.ui_shared.folders.FoldersState

private class EmptyListingItem(private val folder: FoldersState.Folder) {
    @Composable
    fun LazyItemScope.renderEmptyListingItem() {
        EmptyListing(
            folder = folder,
            modifier = Modifier.animateItem(),
        )
    }
}
