/*
 * Holds an integer and a float offset in Compose snapshot state, so composables that read them
 * recompose when a setter changes them. relativeOffset is derived from the float offset minus the
 * ScrollState's current value and updates as scrolling proceeds; for example, 300f with a scroll
 * of 120 gives 180f.
 */
package pl.wp.pocztao2.ui.premium.component

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

class OffsetTrackingState(val scrollState: ScrollState) {
    /**
     * Starts at 0 and stays separate from the float offset; it never enters relativeOffset.
     */
    private val intOffsetState: MutableIntState = mutableIntStateOf(0)
    private val floatOffsetState: MutableFloatState = mutableFloatStateOf(0f)

    // Tracked offset minus the current scroll position.
    private val offset: State<Float> = derivedStateOf {
        floatOffset - scrollState.value
    }

    fun setIntOffset(int: Int) {
        this.intOffsetState.intValue = int
    }

    val intOffset get() = intOffsetState.intValue

    fun setFloatOffset(float: Float) {
        this.floatOffsetState.floatValue = float
    }

    val floatOffset get() = floatOffsetState.floatValue

    val relativeOffset get() = offset.value
}
