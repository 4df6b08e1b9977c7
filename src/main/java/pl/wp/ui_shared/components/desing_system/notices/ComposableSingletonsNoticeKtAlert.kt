/*
 * Builds a composable lambda that renders three alert calls in a column with 16dp between them, or
 * 32dp of gaps across the three. The first call passes primaryAction text, a handler and the
 * two-button content of ComposableSingletonsNoticeKt1, and the last passes only a title.
 */
package pl.wp.ui_shared.components.desing_system.notices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R

internal object ComposableSingletonsNoticeKtAlert {
    private val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            alert(
                title = stringResource(id = R.string.alert_title),
                primaryAction = stringResource(
                    id = R.string.notice_primary_action
                ),
                onPrimaryActionClick = {},
                primaryActionButton = ComposableSingletonsNoticeKt1.getContent(),
            )
            // Only a handler is passed here; alert supplies defaults for the action text and
            // button.
            alert(
                title = stringResource(id = R.string.alert_title),
                onPrimaryActionClick = {},
            )
            alert(
                title = stringResource(id = R.string.alert_title),
            )
        }
    }

    internal fun getContent() = this.content
}
