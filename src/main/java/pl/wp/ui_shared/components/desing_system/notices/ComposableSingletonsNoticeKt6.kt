/*
 * Holds a composable lambda with the same two rows as ComposableSingletonsNoticeKt1: a button with
 * an icon and the notice_action label, above a text-only button, spaced 4dp apart.
 * ComposableSingletonsNoticeKtAlert2 hands it to alertCard as the primaryActionButton.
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

internal object ComposableSingletonsNoticeKt6 {
    private val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row {
                // weight(1.0f) makes this the only weighted child of its Row, so it takes all of
                // the row's remaining width.
                SecondaryButton(
                    text = stringResource(
                        id = R.string.notice_action
                    ),
                    modifier = Modifier.weight(1.0f),
                    icon = R.drawable.ic_notice_action,
                    onClick = {},
                )
            }
            Row {
                SecondaryButton(
                    text = stringResource(
                        id = R.string.notice_icon_description
                    ),
                    modifier = Modifier.weight(1.0f),
                    onClick = {},
                )
            }
        }
    }

    /**
     * Returns the stored lambda itself, never a new one.
     */
    internal fun getContent() = this.content
}
