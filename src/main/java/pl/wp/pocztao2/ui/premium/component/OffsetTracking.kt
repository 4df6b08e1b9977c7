/*
 * Keeps one OffsetTrackingState per ScrollState across recompositions, creating a new one only
 * when the ScrollState instance changes.
 */
package pl.wp.pocztao2.ui.premium.component

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberOffsetTrackingState(scrollState: ScrollState) = remember(scrollState) {
    OffsetTrackingState(scrollState)
}
