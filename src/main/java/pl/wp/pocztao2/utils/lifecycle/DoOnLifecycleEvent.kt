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
        // If the lifecycle has already reached the target state of an upward event, or is destroyed
        // for ON_DESTROY, the action runs at once.
        // Before attach, lifecycle is null, so actions are queued.
        val state = lifecycle?.currentState
        val reached = when (event) {
            Event.ON_CREATE, Event.ON_START, Event.ON_RESUME -> state?.isAtLeast(event.targetState) == true
            Event.ON_DESTROY -> state == Lifecycle.State.DESTROYED
            else -> false
        }
        if (reached) {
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
