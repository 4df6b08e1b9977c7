package pl.wp.pocztao2.ui.message.cells

/**
 * Consecutive collapsed messages shown as one "show more" row.
 */
data class GroupCell(
    val messages: List<MessageCell>,
) : ConversationCell
