package pl.wp.pocztao2.ui.message.cells

/**
 * A draft of the conversation; it is hidden while markedToDelete is set.
 */
data class DraftCell(
    val id: ConversationCell.DraftId,
    val snippet: String,
    val markedToDelete: Boolean,
) : ConversationCell
