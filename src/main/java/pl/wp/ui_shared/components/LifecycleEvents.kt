/*
 * Runs caller-supplied callbacks on lifecycle events of the composition's current lifecycle owner.
 * It rebuilds the event-to-action map on every recomposition and keeps one observer until the
 * composable leaves.
 */
package pl.wp.ui_shared.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun LifecycleEvents(
    configure: LifecycleEventsScope.() -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    val scope = LifecycleEventsScope().also { it.configure() }
    // The observer outlives recompositions and reads this state, so lambdas changed by
    // recomposition take effect without re-registering.
    val state = rememberUpdatedState(scope.actions)
    // Keyed on lifecycle, so a new owner removes the old observer and adds a fresh one.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            state.value[event]?.invoke()
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
