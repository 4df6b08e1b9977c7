/*
 * Supplies a blank lazy-list item whose height is twice topBarHeight.
 */
package pl.wp.ui_home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.wp.ui_shared.components.top_bar.topBarHeight

/**
 * The LazyItemScope receiver lets this serve as list item content, but unlike the skeletons it
 * applies no animateItem modifier.
 */
internal val SpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(topBarHeight * 2)
    )
}
