/*
 * Collects at most one action per lifecycle event for LifecycleEvents, each method storing its
 * lambda under a fixed event key.
 */
package pl.wp.ui_shared.components

import androidx.lifecycle.Lifecycle

class LifecycleEventsScope {

    /**
     * Repeating a registration keeps only the last action, since it overwrites that key.
     */
    internal val actions: MutableMap<Lifecycle.Event, () -> Unit> = mutableMapOf()

    fun onPause(action: () -> Unit) {
        actions[Lifecycle.Event.ON_PAUSE] = action
    }

    fun onResume(action: () -> Unit) {
        actions[Lifecycle.Event.ON_RESUME] = action
    }

    fun onStart(action: () -> Unit) {
        actions[Lifecycle.Event.ON_START] = action
    }

    fun onStop(action: () -> Unit) {
        actions[Lifecycle.Event.ON_STOP] = action
    }
}
