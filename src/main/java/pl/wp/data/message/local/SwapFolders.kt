package pl.wp.data.message.local

/**
 * Each map goes from the folder ids an item had to the folder ids it has after a move, kept apart
 * for messages and conversations.
 */
data class SwapFolders(
    val messages: Map<Set<Int>, Set<Int>>,
    val conversations: Map<Set<Int>, Set<Int>>
) {
    override fun toString() = "SwapFolders(messages=$messages, conversations=$conversations)"
}
