/*
 * Registers a current-tab click action with the dispatcher from a composition local while this
 * composable is in composition; on each click the action checks the latest enabled flag and
 * launches the latest callback.
 */
package pl.wp.ui_home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.launch

/**
 * Has no default, so reading it without a provider above throws.
 */
internal val LocalCurrentTabClickDispatcher = compositionLocalOf<CurrentTabClickDispatcher> {
    error("CompositionLocal LocalCurrentTabClickDispatcher not present")
}

@Composable
fun CurrentTabClickHandler(
    enabled: Boolean = true,
    onTabClick: suspend () -> Unit,
) {
    val onTabClickState = rememberUpdatedState(newValue = onTabClick)
    val clickEnabledState = rememberUpdatedState(newValue = enabled)
    val coroutineScope = rememberCoroutineScope()
    // Remembered once, so the instance added is the one later removed; it reads the updated states
    // instead of being rebuilt.
    val action = remember {
        CurrentTabClickDispatcher.ClickAction {
            if (clickEnabledState.value) {
                // Runs in the composition's scope, so the callback is cancelled when the handler
                // leaves composition.
                coroutineScope.launch { onTabClickState.value.invoke() }
            }
        }
    }
    val dispatcher = LocalCurrentTabClickDispatcher.current
    // Registers the action while this handler is in composition.
    DisposableEffect(Unit) {
        dispatcher.addAction(action)
        onDispose { dispatcher.removeAction(action) }
    }
}
