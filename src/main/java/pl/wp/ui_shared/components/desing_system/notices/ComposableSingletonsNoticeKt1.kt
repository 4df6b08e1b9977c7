/*
 * Holds one composable lambda that stacks two full-width secondary buttons in a column, 4dp apart.
 * getContent hands it out, and ComposableSingletonsNoticeKtAlert passes it to alert as the
 * primaryActionButton.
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

internal object ComposableSingletonsNoticeKt1 {
    /**
     * The lambda is created once, when the object initializes, so every getContent call returns
     * this same instance.
     */
    private val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row {
                // Only this first button gets an icon. weight(1.0f) on the row's single child
                // gives it all of the row's remaining width.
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

    internal fun getContent() = this.content
}
