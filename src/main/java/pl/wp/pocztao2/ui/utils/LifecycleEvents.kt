/*
 * Runs actions on lifecycle events of the current lifecycle owner: one observer is added while the
 * composable is in composition and removed on dispose.
 */
package pl.wp.pocztao2.ui.utils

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

    val scope = LifecycleEventsScope().apply(configure)
    // Lets the observer read the map rebuilt on each recomposition without being registered again.
    val eventActions = rememberUpdatedState(scope.actions)

    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            eventActions.value[event]?.invoke()
        }

        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
