/*
 * Holds the observable height and hidden fraction of a floating component and derives its vertical
 * offset from them.
 */
package pl.wp.ui_home.components

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
abstract class FloatingComponentState {
    var size: Dp by mutableStateOf(0.dp)
    var progress: Float by mutableFloatStateOf(0f)
        protected set

    /**
     * Negative, so it moves upward: an 80dp size with progress 0.25 gives -20dp.
     */
    val offset: Dp
        get() = -size * progress
}
