package pl.wp.pocztao2.data.model.pojo.conversation

/**
 * Sets the unread flag of the conversations with the given ids.
 */
class ConversationUnreadFlagRequest {
    var ids: List<String>? = null
    var flags: UnreadFlag? = null
}
