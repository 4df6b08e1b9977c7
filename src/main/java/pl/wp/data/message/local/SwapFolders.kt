package pl.wp.data.message.local

/**
 * Each map goes from an id to a list of folder ids, kept apart for messages and conversations.
 */
data class SwapFolders(
    val messages: Map<String, List<String>>,
    val conversations: Map<String, List<String>>
) {
    override fun toString() = "SwapFolders(messages=$messages, conversations=$conversations)"
}
