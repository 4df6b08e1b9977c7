/*
 * Holds a composable lambda of two secondary buttons, one per row and 4dp apart, which
 * ComposableSingletonsNoticeKt5 passes to noticeCard as its primaryActionButton. The top button
 * carries the card preview icon and label, and the bottom button reuses the notice_action label
 * without an icon.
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

internal object ComposableSingletonsNoticeKtWideButtons {
    private val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Putting each button in its own Row lets weight(1.0f) stretch it across the width the
            // Column is given, so the two buttons line up at equal width.
            Row {
                SecondaryButton(
                    text = stringResource(
                        id = R.string.notice_card_preview_action
                    ),
                    modifier = Modifier.weight(1.0f),
                    icon = R.drawable.ic_notice_card_preview_action,
                    onClick = {},
                )
            }
            Row {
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
