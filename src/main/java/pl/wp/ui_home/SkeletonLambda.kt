/*
 * Supplies lazy-list item content that shows a loading placeholder of ten skeleton conversations.
 */
package pl.wp.ui_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.wp.ui_home.components.SkeletonListing
import pl.wp.ui_shared.components.top_bar.topBarHeight

/**
 * Modifier.animateItem() lets the lazy list animate this placeholder's placement and fade it in
 * and out.
 */
internal val SkeletonLambda: @Composable LazyItemScope.() -> Unit = {
    SkeletonListing(
        conversationCount = 10,
        itemMinHeight = topBarHeight,
        modifier = Modifier.animateItem()
    )
}
