package pl.wp.pocztao2.ui.message.cells

/**
 * One entry of a conversation screen: a message, a draft or a collapsed group of messages.
 */
sealed interface ConversationCell {

    /**
     * Identifies the message a cell shows: a draft by its draft id, any other message by its mail
     * id.
     */
    sealed interface Id

    data class MailId(val mailId: String) : Id

    data class DraftId(val draftId: String) : Id
}
