/*
 * Shows a list of actions in a Material 3 bottom sheet layered over the screen content, with the
 * sheet hidden while the list is empty. The sheet state starts hidden, and an effect keyed on
 * whether the list is empty moves it to hidden, partially expanded or expanded. A tapped action
 * type is mapped back to its action before it reaches the caller. A fading spacer is drawn at the
 * bottom edge while the sheet is shown but not fully expanded.
 */
package pl.wp.ui_shared.components.bottom_sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import pl.wp.ui_shared.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Any> BottomSheet(
    bottomSheetActions: List<BottomSheetAction<T>>,
    peekHeight: Dp,
    onActionClicked: (BottomSheetAction<T>) -> Unit,
    onDismiss: () -> Unit,
    actionsHeader: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit
) {
    // The key is the list itself, so a new list with different contents recomputes the flag.
    val shouldShowBottomSheet = remember(bottomSheetActions) { bottomSheetActions.isNotEmpty() }
    val state = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        confirmValueChange = {
            if (it == SheetValue.Hidden) {
                // Returning true accepts every state change, and a change toward Hidden also
                // reports onDismiss.
                onDismiss()
            }
            true
        },
        skipHiddenState = false
    )
    // Exactly two actions only partially expand the sheet; any other non-empty list expands it fully.
    LaunchedEffect(key1 = shouldShowBottomSheet) {
        // The effect reruns only when the list switches between empty and non-empty, so going from
        // two to three actions keeps the current sheet value.
        if (!shouldShowBottomSheet) {
            state.hide()
        } else if (bottomSheetActions.size == 2) {
            state.partialExpand()
        } else {
            state.expand()
        }
    }
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = state
    )
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        BottomSheetScaffold(
            sheetContent = {
                if (shouldShowBottomSheet) {
                    ActionsBottomSheet(
                        modifier = Modifier
                            .testTag("BottomSheet"),
                        actions = bottomSheetActions,
                        onClick = { type -> onActionClicked(bottomSheetActions.first { it.actionType == type }) },
                        content = actionsHeader
                    )
                }
            },
            scaffoldState = scaffoldState,
            sheetPeekHeight = if (shouldShowBottomSheet) {
                peekHeight
            } else {
                // A zero peek height leaves no part of the empty sheet visible.
                0.dp
            },
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetContainerColor = AppTheme.colors.bottomSheetBackground,
            sheetTonalElevation = 20.dp,
            sheetDragHandle = null,
            content = {
                content(it)
            }
        )
        // Example: with two actions at PartiallyExpanded the spacer shows, and dragging to
        // Expanded fades it out.
        AnimatedVisibility(
            visible = shouldShowBottomSheet && (state.currentValue != SheetValue.Expanded || state.hasPartiallyExpandedState.not()),
            modifier = Modifier
                .align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            WindowInsetsSpacer(consumeInsets = false)
        }
    }
}
