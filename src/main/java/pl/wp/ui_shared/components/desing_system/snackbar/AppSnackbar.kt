/*
 * Renders a snackbar as an elevated card with a message, a close button, an optional full-width
 * action button and a thin progress bar that fills over the snackbar's duration. AppSnackbar owns
 * the only state, an infinite animation running from 0 to 1, and passes its current value down to
 * SnackbarContent. It also passes callbacks that forward to the SnackbarData. SnackbarContent
 * stacks the message row, the action and the progress bar top to bottom, and the small private
 * composables only style those pieces.
 */
package pl.wp.ui_shared.components.desing_system.snackbar

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.Spacer10
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.desing_system.buttons.SecondaryButton
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun AppSnackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
) {
    // The animation runs linearly from 0 to 1 in the duration's millisecond value and restarts
    // from 0 on each repeat. For Short (4 000 ms), the bar is half full after 2 s.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    val progressAnimationValue by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = snackbarData.visuals.duration.toMillis(),
                easing = LinearEasing,
            ),
        ),
        label = "",
    )
    val snackbarShape = AppTheme.shapes.card
    // Inverse-surface colours set the card apart from the screen behind it; the children also use
    // onInverseSurface for their text, icon and bar colours.
    val snackbarColors = CardDefaults.cardColors(
        containerColor = AppTheme.colors.inverseSurface,
        contentColor = AppTheme.colors.onInverseSurface,
    )
    val snackbarElevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    // The card wraps its content width and keeps 8 dp from the sides and bottom of its slot; the
    // "Snackbar" test tag lets UI tests locate it.
    Card(
        modifier = modifier
            .wrapContentWidth()
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
            .testTag("Snackbar"),
        shape = snackbarShape,
        colors = snackbarColors,
        elevation = snackbarElevation,
    ) {
        // The callbacks resolve the SnackbarData, so the showSnackbar call that produced it
        // returns a dismissed or action-performed result.
        SnackbarContent(
            onDismiss = { snackbarData.dismiss() },
            onAction = { snackbarData.performAction() },
            message = snackbarData.visuals.message,
            actionLabel = snackbarData.visuals.actionLabel,
            progress = progressAnimationValue,
        )
    }
}

@Composable
private fun SnackbarContent(
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    message: String,
    actionLabel: String?,
    progress: Float,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Message takes the leftover width through weight, which keeps the close button at the
            // row's end even for long text.
            this.Message(message)
            CloseButton(onDismiss)
        }
        // The action button and its spacer appear only when actionLabel is non-null; otherwise the
        // progress bar sits directly under the message row.
        actionLabel?.let {
            ActionButton(actionLabel, onAction)
            Spacer10()
        }
        ProgressIndicator(progress)
        Spacer4()
    }
}

@Composable
private fun RowScope.Message(
    message: String,
) {
    // Longer messages are cut after three lines with an ellipsis. The zero end padding puts the
    // text right against the close button.
    Text(
        modifier = Modifier
            .weight(1f)
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 10.dp,
            ),
        text = message,
        color = AppTheme.colors.onInverseSurface,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = AppTheme.typography.body,
    )
}

@Composable
private fun CloseButton(
    onClickAction: () -> Unit,
) {
    IconButton(
        onClick = onClickAction,
    ) {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = stringResource(R.string.close),
            tint = AppTheme.colors.onInverseSurface,
        )
    }
}

@Composable
private fun ProgressIndicator(
    progressAnimationValue: Float,
) {
    // The track uses the card's own container colour, so only the filled part of the bar is
    // visible.
    LinearProgressIndicator(
        progress = { progressAnimationValue },
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp),
        color = AppTheme.colors.onInverseSurface,
        trackColor = AppTheme.colors.inverseSurface,
    )
}

@Composable
private fun ActionButton(
    label: String,
    onClickAction: () -> Unit,
) {
    SecondaryButton(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        onClick = onClickAction,
    )
}

/**
 * Converts the duration to the tween's length in milliseconds. Indefinite maps to Int.MAX_VALUE
 * (about 24.8 days), so its bar barely moves.
 */
private fun SnackbarDuration.toMillis(): Int {
    return when (this) {
        SnackbarDuration.Short -> 4_000
        SnackbarDuration.Long -> 10_000
        SnackbarDuration.Indefinite -> Int.MAX_VALUE
    }
}
