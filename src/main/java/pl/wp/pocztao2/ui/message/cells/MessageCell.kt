package pl.wp.pocztao2.ui.message.cells

/**
 * A message shown expanded or collapsed. spamAlertMessage is set for a message in spam, and
 * canUnsubscribe when its sender can be unsubscribed from.
 */
data class MessageCell(
    val id: ConversationCell.Id,
    val isMarkedToSend: Boolean,
    val isSendFailed: Boolean,
    val isExpanded: Boolean,
    val spamAlertMessage: String?,
    val canUnsubscribe: Boolean,
) : ConversationCell
