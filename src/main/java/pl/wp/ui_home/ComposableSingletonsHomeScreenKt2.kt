package pl.wp.ui_home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Empty list item twice as tall as the top bar.
 */
internal val SpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(getTopBarHeight() * 2)
    )
}
