/*
 * Renders a sheet body: a drag indicator, optional caller content, then one full-width secondary
 * button per action in list order. Each button passes its action's actionType to the shared
 * onClick callback, so callers tell actions apart by that value rather than by position.
 */
package pl.wp.ui_shared.components.bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.components.DragIndicator
import pl.wp.ui_shared.components.Spacer12
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.desing_system.buttons.AppButton
import pl.wp.ui_shared.components.modifiers.topBorder
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.secondaryButtonColors

@Composable
fun ActionsBottomSheet(
    modifier: Modifier = Modifier,
    actions: List<BottomSheetAction<*>>,
    onClick: (Any?) -> Unit,
    content: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.topBorder(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        DragIndicator()

        // With no content, the buttons follow the indicator directly, without the spacer.
        if (content != null) {
            Spacer8()
            content()
        }

        // Every button is always enabled, and its label and icon come from the action's resource
        // ids.
        actions.forEachIndexed { index: Int, button: BottomSheetAction<*> ->
            AppButton(
                text = stringResource(button.titleRes),
                modifier =
                    Modifier
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                        .fillMaxWidth(),
                icon = button.iconRes,
                buttonColors = AppTheme.colors.secondaryButtonColors(),
                enabled = true,
                onClick = { onClick(button.actionType) },
            )

            // Bottom spacing is added only after the last button, so an empty actions list gets no
            // trailing spacer.
            if (index == actions.lastIndex) {
                Spacer12()
            }
        }
    }
}
