/*
 * Builds a composable lambda that stacks three alertCard calls 16dp apart, all with the alert
 * title. The first passes primaryAction text and the two-button layout from
 * ComposableSingletonsNoticeKt6. The second drops the text and button, and the third drops the
 * handler too.
 */
package pl.wp.ui_shared.components.desing_system.notices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R

internal object ComposableSingletonsNoticeKtAlert2 {
    private val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            alertCard(
                title = stringResource(id = R.string.alert_title),
                primaryAction = stringResource(
                    id = R.string.notice_primary_action
                ),
                onPrimaryActionClick = {},
                primaryActionButton = ComposableSingletonsNoticeKt6.getContent(),
            )
            alertCard(
                title = stringResource(id = R.string.alert_title),
                onPrimaryActionClick = {},
            )
            alertCard(
                title = stringResource(id = R.string.alert_title),
            )
        }
    }

    /**
     * Returns the same lambda instance on every call, created when the object was initialized.
     */
    internal fun getContent() = this.content
}
