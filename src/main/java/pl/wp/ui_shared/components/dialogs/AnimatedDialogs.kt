/*
 * Animates dialogs in and out by turning a state change into a progress value from 0 to 1.
 * AnimatedDialogs composes content for each target state, animates the progress over tween(500) by
 * default, and provides it through LocalDimAmount. AnimatedDialog reads that value to scale, fade
 * and dim its window, so it animates only when called inside AnimatedDialogs content.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

@Composable
fun AnimatedDialog(
    onDismissRequest: () -> Unit = {},
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        val dimAmount = LocalDimAmount.current
        val view = LocalView.current
        // The window is found only when the view's parent is a DialogWindowProvider; otherwise the
        // dim call is skipped.
        val window = (view.parent as? DialogWindowProvider)?.window
        // Halving caps the dim at 0.5 when fully visible; a progress of 0.4 gives a dim of 0.2.
        window?.setDimAmount(dimAmount / 2)
        Box(
            modifier = Modifier.graphicsLayer {
                scaleX = dimAmount
                scaleY = dimAmount
                alpha = dimAmount
            }
        ) { content() }
    }
}

@Composable
fun <T> AnimatedDialogs(
    targetState: T,
    animationSpec: @Composable Transition.Segment<EnterExitState>.() -> FiniteAnimationSpec<Float> = { tween(500) },
    content: @Composable (targetState: T) -> Unit
) {
    // Built-in transitions are None so only the float progress animates; during a change the
    // outgoing content runs 1 to 0 while the incoming runs 0 to 1.
    AnimatedContent(targetState = targetState, transitionSpec = {
        EnterTransition.None togetherWith ExitTransition.None
    }) { targetState ->
        val animationState by transition.animateFloat(
            transitionSpec = animationSpec, label = "FloatAnimation"
        ) {
            when (it) {
                EnterExitState.PreEnter -> 0f
                EnterExitState.Visible -> 1f
                EnterExitState.PostExit -> 0f
            }
        }
        // Animated progress drives the dialog's scale, alpha and window dim.
        CompositionLocalProvider(LocalDimAmount provides animationState) {
            content(targetState)
        }
    }
}

/**
 * The default 1f shows an AnimatedDialog used outside AnimatedDialogs at full size and alpha with
 * a 0.5 dim; as a static local, each new value recomposes the whole provided subtree.
 */
val LocalDimAmount = staticCompositionLocalOf { 1f }
