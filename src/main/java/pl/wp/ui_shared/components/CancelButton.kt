/*
 * Wraps TertiaryButton with a fixed label from a string resource, passing the modifier and click
 * handler through unchanged.
 */
package pl.wp.ui_shared.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.desing_system.buttons.TertiaryButton

@Composable
fun CancelButton(modifier: Modifier = Modifier, onCancelClick: () -> Unit) {
    TertiaryButton(
        text = stringResource(R.string.u),
        onClick = onCancelClick,
        modifier = modifier
    )
}
