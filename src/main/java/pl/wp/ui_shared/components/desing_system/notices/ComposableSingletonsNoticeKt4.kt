/*
 * Stores a composable lambda with two secondary buttons in separate rows, 4dp apart.
 * ComposableSingletonsNoticeKt3 passes it into notice as its primaryActionButton.
 */
package pl.wp.ui_shared.components.desing_system.notices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.desing_system.buttons.SecondaryButton

internal object ComposableSingletonsNoticeKt4 {
    /**
     * The lambda is assigned once, when the object is first accessed, and getContent returns this
     * same instance from then on.
     */
    private val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Each button sits in its own Row so that weight(1.0f) can stretch it across the full
            // available width instead of wrapping its text.
            Row {
                SecondaryButton(
                    text = stringResource(
                        id = R.string.notice_preview_action
                    ),
                    modifier = Modifier.weight(1.0f),
                    icon = R.drawable.ic_notice_preview_action,
                    onClick = {},
                )
            }
            Row {
                // No icon argument is given here, so this second button shows text only.
                SecondaryButton(
                    text = stringResource(
                        id = R.string.notice_action
                    ),
                    modifier = Modifier.weight(1.0f),
                    onClick = {},
                )
            }
        }
    }

    internal fun getContent() = this.content
}
