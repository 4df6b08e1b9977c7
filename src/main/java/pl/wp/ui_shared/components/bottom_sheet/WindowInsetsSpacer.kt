package pl.wp.ui_shared.components.bottom_sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Takes the height of the navigation bar below the content; with consumeInsets the content
 * beneath no longer pads for it.
 */
@Composable
fun WindowInsetsSpacer(modifier: Modifier = Modifier, consumeInsets: Boolean = true) {
    val insets = WindowInsets.navigationBars
    Spacer(
        modifier = modifier
            .windowInsetsBottomHeight(insets)
            .then(if (consumeInsets) Modifier.consumeWindowInsets(insets) else Modifier),
    )
}
