/*
 * Collects one action per lifecycle event for LifecycleEvents; a second onStart or onStop call
 * replaces the earlier action.
 */
package pl.wp.pocztao2.ui.utils

import androidx.lifecycle.Lifecycle

class LifecycleEventsScope {
    internal val actions = mutableMapOf<Lifecycle.Event, () -> Unit>()

    fun onStart(action: () -> Unit) {
        actions[Lifecycle.Event.ON_START] = action
    }

    fun onStop(action: () -> Unit) {
        actions[Lifecycle.Event.ON_STOP] = action
    }
}
