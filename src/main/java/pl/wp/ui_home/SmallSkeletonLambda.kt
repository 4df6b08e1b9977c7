/*
 * Supplies a smaller loading placeholder of two skeleton conversations instead of ten, built the
 * same way.
 */
package pl.wp.ui_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.wp.ui_home.components.SkeletonListing
import pl.wp.ui_shared.components.top_bar.topBarHeight

/**
 * itemMinHeight reuses topBarHeight, which matches the larger skeleton variant.
 */
internal val SmallSkeletonLambda: @Composable LazyItemScope.() -> Unit = {
    SkeletonListing(
        conversationCount = 2,
        itemMinHeight = topBarHeight,
        modifier = Modifier.animateItem()
    )
}
