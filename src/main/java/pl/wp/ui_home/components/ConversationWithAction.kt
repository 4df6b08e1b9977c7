/*
 * Shows one conversation row that can be swiped left or right to run a gesture action, and that
 * can also be swiped by the code when the caller passes in a gesture. A SwipeToDismissBoxState,
 * kept per conversation id, links the parts: one effect drives it from the gestureAction argument,
 * and a second effect watches its settled value and reports the result through onGestureAction.
 * The row is wrapped in a view configuration with a larger touch slop. It is laid out by
 * OuterSwipeToAction with a coloured action background for each enabled direction.
 * SwipeActionContainer and SwipeAction draw those backgrounds from a SwipeActionConfiguration.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.SwipeToDismissBoxValue.EndToStart
import androidx.compose.material3.SwipeToDismissBoxValue.Settled
import androidx.compose.material3.SwipeToDismissBoxValue.StartToEnd
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.HomeState.GestureAction
import pl.wp.ui_home.components.conversation.OuterSwipeToAction
import pl.wp.ui_home.components.conversation.SwipeActionConfiguration
import pl.wp.ui_home.components.conversation.swipeActionConfigurationFor
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.theme.AppTheme

@Suppress("LongParameterList")
@Composable
fun ConversationWithAction(
    modifier: Modifier = Modifier,
    conversation: HomeState.Conversation,
    selected: Boolean?,
    gestureAction: GestureAction,
    gestureActions: Pair<GestureAction, GestureAction>,
    onConversationClick: (HomeState.Conversation) -> Unit,
    onConversationLongClick: (HomeState.Conversation) -> Unit,
    onInvoicePayClick: (HomeState.Conversation.Flashcard.InvoiceFlashcard) -> Unit,
    onInvoiceOpenClick: (HomeState.Conversation.Flashcard.InvoiceFlashcard) -> Unit,
    onAttachmentClick: (HomeState.Conversation) -> Unit,
    onGestureAction: (GestureAction, HomeState.Conversation) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // The first element of the pair belongs to a start-to-end swipe and the second to an
    // end-to-start swipe, and every later branch relies on this order.
    val (gestureStartToEnd, gestureEndToStart) = gestureActions
    val density = LocalDensity.current
    // The state is keyed on the conversation id, so a row shown for another conversation starts
    // Settled instead of keeping the old offset; density is captured only when the state is
    // created.
    val swipeToDismissBoxState = remember(conversation.id) {
        SwipeToDismissBoxState(
            initialValue = Settled,
            density = density,
            positionalThreshold = { distance -> distance.dampen() },
        )
    }

    // Trigger swipe gestures
    LaunchedEffect(gestureAction) {
        // Restarts each time the requested gestureAction changes, so the same value twice in a row
        // animates only once.
        when (gestureAction) {
            GestureAction.NONE -> {
                // Return to the settled position
                if (swipeToDismissBoxState.currentValue != Settled) {
                    // The state is reset only when it is not settled, so a NONE request on a
                    // resting row starts no animation.
                    swipeToDismissBoxState.reset()
                }
            }

            else -> {
                // The requested action is matched against both sides in order, so if both sides
                // hold the same action it swipes start-to-end. An action on neither side puts the
                // row back to rest.
                when (gestureAction) {
                    gestureStartToEnd -> swipeToDismissBoxState.dismiss(StartToEnd)
                    gestureEndToStart -> swipeToDismissBoxState.dismiss(EndToStart)
                    else -> swipeToDismissBoxState.reset()
                }
            }
        }
    }

    // Handle already triggered gestures
    val triggeredGesture = swipeToDismissBoxState.currentValue
    // Runs whenever the settled value changes, whether a user's swipe or the effect above caused
    // it, so a swipe started by code also reaches onGestureAction.
    LaunchedEffect(triggeredGesture) {
        when (triggeredGesture) {
            Settled -> {
                // Noop
            }

            // A return to Settled does nothing, so a reset never fires the callback.
            StartToEnd -> onGestureAction(gestureStartToEnd, conversation)
            EndToStart -> onGestureAction(gestureEndToStart, conversation)
        }
    }

    // A side whose action is NONE is left out. For example, the pair (X, NONE) gives only
    // {StartToEnd}, so that row cannot be swiped end-to-start.
    val enabledGestures: Set<SwipeToDismissBoxValue> = remember(gestureActions) {
        mutableSetOf<SwipeToDismissBoxValue>().apply {
            if (gestureStartToEnd != GestureAction.NONE) add(StartToEnd)
            if (gestureEndToStart != GestureAction.NONE) add(EndToStart)
        }
    }
    // Read here, in composable scope, so the remember blocks in the action slots can build their
    // configurations from it.
    val colors = AppTheme.colors

    val configuration = LocalViewConfiguration.current
    CompositionLocalProvider(
        // Same configuration, but a larger touch slop so swipes start less eagerly
        value = LocalViewConfiguration provides object : ViewConfiguration {
            override val longPressTimeoutMillis get() = configuration.longPressTimeoutMillis
            override val doubleTapTimeoutMillis get() = configuration.doubleTapTimeoutMillis
            override val doubleTapMinTimeMillis get() = configuration.doubleTapMinTimeMillis
            // Six times the normal slop: a slop of 8 px becomes 48 px before a drag counts. It
            // applies to everything inside the provider, including the conversation content.
            override val touchSlop get() = configuration.touchSlop * 6
            override val minimumTouchTargetSize get() = configuration.minimumTouchTargetSize
            override val maximumFlingVelocity get() = configuration.maximumFlingVelocity
            override val handwritingSlop get() = configuration.handwritingSlop
            override val handwritingGestureLineMargin get() = configuration.handwritingGestureLineMargin
        },
    ) {
        OuterSwipeToAction(
            state = swipeToDismissBoxState,
            swipeEnabledValues = enabledGestures,
            startActionContent = {
                val config = remember(gestureStartToEnd) {
                    // Worked out again only when this side's gesture changes.
                    gestureStartToEnd.swipeActionConfigurationFor(colors)
                }
                SwipeActionContainer(
                    Modifier
                        .background(config.backgroundColor)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .testTag("Gesture"),
                    content = {
                        SwipeAction(config)
                    },
                )
            },
            endActionContent = {
                val config = remember(gestureEndToStart) {
                    gestureEndToStart.swipeActionConfigurationFor(colors)
                }
                SwipeActionContainer(
                    Modifier
                        .background(config.backgroundColor)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .testTag("Gesture"),
                    content = {
                        SwipeAction(config)
                    },
                )
            },
            content = {
                val onConversationClickLambda = remember(onConversationClick, conversation) {
                    { onConversationClick(conversation) }
                }
                val onConversationLongClickLambda = remember(onConversationLongClick, conversation) {
                    { onConversationLongClick(conversation) }
                }
                val onAttachmentClickLambda = remember(onAttachmentClick, conversation) {
                    { onAttachmentClick(conversation) }
                }

                Conversation(
                    conversation = conversation,
                    modifier = modifier,
                    isMultiSelection = selected,
                    onClick = onConversationClickLambda,
                    onSelect = onConversationLongClickLambda,
                    onAttachmentClick = onAttachmentClickLambda,
                    onFlashcardAction = onInvoicePayClick,
                    onInvoiceFlashcardClicked = onInvoiceOpenClick,
                    onFlashcardIconClick = onDismiss,
                )
            },
        )
    }
}

@Composable
private fun SwipeActionContainer(
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // The inset and rounded clip are applied before the caller's modifier. The caller's background
    // is therefore drawn inside a rounded area 16 dp in from each side and 8 dp from top and
    // bottom, and the caller's own padding further insets the icon and caption.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(AppTheme.shapes.medium)
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
private fun SwipeAction(configuration: SwipeActionConfiguration) {
    // The icon has no content description, so only the caption text is exposed to accessibility
    // services; a missing icon just leaves the row without one.
    configuration.icon?.let { icon ->
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = configuration.contentColor,
        )
    }
    // The spacer is added only when there is a caption, so an icon alone has no trailing gap; the
    // caption is kept to one ellipsized line.
    configuration.caption?.let { label ->
        Spacer4()
        Text(
            text = stringResource(label),
            color = configuration.contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.labelMedium,
        )
    }
}

/**
 * Gives the positional threshold as 60% of the swipe distance. For example, a 400 px distance must
 * be dragged 240 px before releasing it settles on the dismissed side.
 */
private fun Float.dampen() = this * 0.6f
