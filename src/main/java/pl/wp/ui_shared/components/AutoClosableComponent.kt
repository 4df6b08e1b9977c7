/*
 * Shows content while a countdown in whole seconds from initialTimeLeft stays above zero, then
 * removes the content and calls onClose.
 */
package pl.wp.ui_shared.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun AutoClosableComponent(
    initialTimeLeft: Long,
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {
    // Not keyed on initialTimeLeft, so a later change to it doesn't reset the countdown; a zero or
    // negative start skips content and calls onClose at once.
    var timeLeft by remember { mutableLongStateOf(initialTimeLeft) }
    val isActive by remember {
        derivedStateOf { timeLeft > 0 }
    }

    // Keyed on timeLeft, so each decrement restarts this effect; starting at 3 gives 2, 1, 0 over
    // three seconds.
    LaunchedEffect(timeLeft) {
        while (timeLeft > 0) {
            delay(1.seconds)
            timeLeft -= 1
        }
    }
    if (isActive) {
        content()
    } else {
        // Runs as an effect, so onClose is called once and not on every recomposition while
        // timeLeft stays at zero.
        LaunchedEffect(Unit) {
            onClose()
        }
    }
}
