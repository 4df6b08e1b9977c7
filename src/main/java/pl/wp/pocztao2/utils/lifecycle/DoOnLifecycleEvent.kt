package pl.wp.pocztao2.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.EnumMap

/**
 * Runs each action once, when its lifecycle event is reached.
 */
class DoOnLifecycleEvent : LifecycleEventObserver {

    var lifecycle: Lifecycle? = null

    private val pendingActions: MutableMap<Event, MutableList<() -> Unit>> = EnumMap(Event::class.java)

    fun attach(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        this.lifecycle = lifecycle
    }

    fun doOnEvent(event: Event, action: () -> Unit) {
        // If the lifecycle has already reached the event's target state, the action runs at once.
        // Before attach, lifecycle is null, so actions are queued.
        if (lifecycle?.currentState?.isAtLeast(event.targetState) == true) {
            action()
        } else {
            pendingActions.getOrPut(event) { mutableListOf() } += action
        }
    }

    /** The call form of doOnEvent. */
    operator fun invoke(event: Event, action: () -> Unit) = doOnEvent(event, action)

    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        // Removing the list before running it means each queued action runs at most once.
        pendingActions.remove(event)?.forEach { it() }
        if (event == Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
        }
    }
}
