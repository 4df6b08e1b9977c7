/*
 * Provides a composable lambda that lays out three noticeCard calls 16dp apart, all with the same
 * card title string. Only the first receives primaryAction text and a primaryActionButton, which
 * comes from ComposableSingletonsNoticeKtWideButtons.
 */
package pl.wp.ui_shared.components.desing_system.notices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R

internal object ComposableSingletonsNoticeKt5 {
    private val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            noticeCard(
                title = stringResource(id = R.string.notice_card_title),
                primaryAction = stringResource(
                    id = R.string.notice_primary_action
                ),
                onPrimaryActionClick = {},
                primaryActionButton = ComposableSingletonsNoticeKtWideButtons.getContent(),
            )
            // This call passes a handler without action text or a button, and noticeCard's
            // defaults fill the rest.
            noticeCard(
                title = stringResource(id = R.string.notice_card_title),
                onPrimaryActionClick = {},
            )
            // Only the title is passed, so every other noticeCard parameter falls back to its
            // default.
            noticeCard(
                title = stringResource(id = R.string.notice_card_title),
            )
        }
    }

    internal fun getContent() = this.content
}
