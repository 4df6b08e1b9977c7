/*
 * Shows a modal bottom sheet with the theme background, rounded top corners and its own drag
 * indicator in place of the default handle. It wraps caller content below a title row with a close
 * button and a divider. Two exits reach onDismiss: the sheet's own dismiss request, and the close
 * button. The close button first animates the sheet hidden in a coroutine and only then calls
 * onDismiss.
 */
package pl.wp.ui_shared.components.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import pl.wp.ui_shared.components.DragIndicator
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.TitleWithCloseButton
import pl.wp.ui_shared.components.desing_system.divider.AppHorizontalDivider
import pl.wp.ui_shared.components.modifiers.topBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import pl.wp.ui_shared.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppModalBottomSheet(
    title: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // In inspection mode a standard sheet state is remembered instead of the modal one. Otherwise
    // skipPartiallyExpanded makes the sheet open fully, with no half-height stop.
    val sheetState =
        if (LocalInspectionMode.current) {
            rememberStandardBottomSheetState()
        } else {
            rememberModalBottomSheetState(skipPartiallyExpanded = true)
        }
    // This scope is tied to the composition and is needed because hiding the sheet is a suspending
    // call that cannot run directly in the click callback.
    val coroutineScope = rememberCoroutineScope()

    // Passing null for dragHandle drops the built-in handle, so the DragIndicator below is the
    // only one shown.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = AppTheme.colors.background,
        tonalElevation = 20.dp,
        dragHandle = null,
    ) {
        Column(
            modifier = modifier.topBorder(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            DragIndicator()
            Spacer8()

            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(AppTheme.colors.background, AppTheme.shapes.container),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                TitleWithCloseButton(
                    title = title,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = AppTheme.typography.title,
                    onCloseClick = {
                        coroutineScope.launch {
                            // hide() suspends until the hide animation ends, so onDismiss runs
                            // after the sheet is off screen; if the coroutine is cancelled first,
                            // onDismiss is not called.
                            sheetState.hide()
                            onDismiss()
                        }
                    },
                )

                AppHorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
                content()
            }
        }
    }
}
