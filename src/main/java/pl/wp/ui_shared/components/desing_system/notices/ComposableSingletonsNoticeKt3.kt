/*
 * Builds a composable lambda that stacks three notice calls 16dp apart, giving 32dp of gaps in
 * total, each call with fewer arguments than the one before. The first takes its
 * primaryActionButton from ComposableSingletonsNoticeKt4, so that object's content renders inside
 * this one.
 */
package pl.wp.ui_shared.components.desing_system.notices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R

internal object ComposableSingletonsNoticeKt3 {
    private val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            notice(
                title = stringResource(id = R.string.notice_title),
                primaryAction = stringResource(
                    id = R.string.notice_primary_action
                ),
                onPrimaryActionClick = {},
                primaryActionButton = ComposableSingletonsNoticeKt4.getContent(),
            )
            // This call passes a click handler but no primaryAction text or button, so notice's
            // own defaults fill those in.
            notice(
                title = stringResource(id = R.string.notice_title),
                onPrimaryActionClick = {},
            )
            notice(
                title = stringResource(id = R.string.notice_title),
            )
        }
    }

    internal fun getContent() = this.content
}
