/*
 * Lays out a full-width row with a cancel button at the start and caller-supplied accept content
 * at the end, both vertically centered.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CancelAndAcceptButtonsRow(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit,
    acceptButton: @Composable () -> Unit
) {
    // SpaceBetween pushes the two children to opposite edges; fillMaxWidth is added after the
    // caller's modifier.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CancelButton(
            onCancelClick = { onCancelClick() }
        )

        acceptButton()
    }
}
