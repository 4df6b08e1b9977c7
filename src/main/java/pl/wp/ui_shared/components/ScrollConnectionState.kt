/*
 * Holds two float measures, a nested scroll connection and a reset callback as one value.
 */
package pl.wp.ui_shared.components

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

data class ScrollConnectionState(
    val componentHiddenPart: Float,
    val scrollableOffset: Float,
    val nestedScrollConnection: NestedScrollConnection,
    val reset: () -> Unit,
)
