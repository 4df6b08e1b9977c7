package pl.wp.pocztao2.ui.customcomponents.notices

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.desing_system.buttons.TertiaryButton
import pl.wp.ui_shared.components.desing_system.notices.InfoNotice
import pl.wp.ui_shared.components.desing_system.notices.WarningNotice

/**
 * The bar above a message in spam: why it is spam, and the action that takes it out of spam.
 */
@Composable
fun spamNotice(alertMessage: String, action: () -> Unit) = WarningNotice(
    content = alertMessage,
    actions = { TertiaryButton(text = stringResource(R.string.spam_notice_action), onClick = action) },
)

/**
 * The bar above a message whose sender can be unsubscribed from.
 */
@Composable
fun unsubscribeNotice(action: () -> Unit) = InfoNotice(
    content = stringResource(R.string.unsubscribe_notice_text),
    actions = { TertiaryButton(text = stringResource(R.string.unsubscribe_notice_action), onClick = action) },
)
