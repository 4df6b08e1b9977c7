package pl.wp.ui_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.wp.ui_home.components.SkeletonListing

/**
 * Full placeholder of ten skeleton rows, pushed down by the top bar height.
 */
internal val SkeletonLambda: @Composable LazyItemScope.() -> Unit = {
    SkeletonListing(
        listingChildrenCount = 10,
        spaceBetweenTopBarAndTopListing = getTopBarHeight(),
        modifier = Modifier.animateItem()
    )
}
