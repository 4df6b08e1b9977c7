/*
 * Shows a modal sheet at full height that lists conversation actions under a title header with a
 * close button. A chosen action goes up through onActionClicked. Swiping the sheet away or tapping
 * outside it calls onDismiss directly through onDismissRequest. The header's close button uses the
 * same sheet state to animate the sheet away first, and only then reports the dismissal.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.bottom_sheet.ActionsBottomSheet
import pl.wp.ui_shared.components.bottom_sheet.BottomSheetAction
import pl.wp.ui_shared.components.desing_system.buttons.TertiaryIconButton
import pl.wp.ui_shared.components.desing_system.divider.AppHorizontalDivider
import pl.wp.ui_shared.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GestureBottomSheet(
    bottomSheetActions: List<BottomSheetAction<HomeState.ConversationsAction>>,
    onActionClicked: (HomeState.ConversationsAction) -> Unit,
    onDismiss: () -> Unit,
) {
    // Because skipPartiallyExpanded is set, the sheet opens straight to full height and never
    // stops half open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // No drag handle is drawn, so the sheet is closed by the header's close button or by the usual
    // dismiss gestures.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = AppTheme.colors.background,
        tonalElevation = 20.dp,
        dragHandle = null,
    ) {
        // Each clicked action is cast to HomeState.ConversationsAction before it is forwarded. The
        // close lambda below is remembered with the scope, sheet state and onDismiss as keys, so
        // the same instance survives recomposition and is rebuilt only when one of those changes.
        ActionsBottomSheet(
            modifier = Modifier.testTag("GestureBottomSheet"),
            actions = bottomSheetActions,
            onClick = { onActionClicked(it as HomeState.ConversationsAction) },
            content = {
                val scope = rememberCoroutineScope()
                val onClick: () -> Unit = remember(scope, sheetState, onDismiss) {
                    {
                        // hide suspends until the hide animation finishes, so onDismiss runs only
                        // after the sheet has left the screen. If the coroutine is cancelled
                        // first, hide throws and onDismiss is skipped.
                        scope.launch {
                            sheetState.hide().also {
                                onDismiss()
                            }
                        }
                    }
                }
                Header(onClick)
            },
        )
    }
}

/**
 * Lays out the title and the close button in one padded row above a divider, and passes onDismiss
 * to the button unchanged.
 */
@Composable
fun Header(onDismiss: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 8.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.gesture_bottom_sheet_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )

            // The weighted spacer takes all the leftover width, which pushes the close button to
            // the end of the row whatever the length of the title.
            Spacer(modifier = Modifier.weight(1f))

            TertiaryIconButton(
                icon = pl.wp.ui_shared.R.drawable.ic_close,
                description = pl.wp.ui_shared.R.string.close,
                onClick = onDismiss,
            )
        }

        AppHorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
    }
}
