/*
 * Chooses the messages that open expanded: all entries after the last read one, and always at
 * least the final entry when the list is not empty.
 */
package pl.wp.pocztao2.ui.message.generator.filters

import pl.wp.pocztao2.data.model.pojo.messages.IMessage

class ExpandMessageFilter {

    fun getMessagesToExpand(messages: List<IMessage>, drafts: List<IMessage>): List<IMessage> {

        // Drafts are appended after the messages, so the final entry is the last draft, or the
        // last message if there are no drafts. That entry is excluded from the read search.
        val messagesAndDrafts = (messages + drafts)
        val parentAndResponses = messagesAndDrafts.dropLast(1)

        val lastUnreadIndex = findLastUnreadIndex(parentAndResponses)

        // Example: five messages, no drafts, where index 1 is the last read one. Index 1 differs
        // from lastIndex 3, so drop(2) returns indices 2, 3 and 4. If index 3 were read, only
        // index 4 would be returned. An empty input gives an empty result.
        return if (lastUnreadIndex != parentAndResponses.lastIndex) {
            messagesAndDrafts.drop(lastUnreadIndex + 1)
        } else {
            messagesAndDrafts.takeLast(1)
        }
    }

    // Index of the last message that is already read, or -1 when all are unread.
    private fun findLastUnreadIndex(parentAndResponses: List<IMessage>): Int {
        val reversedForLoop = parentAndResponses.indices.reversed()
        return reversedForLoop.find { parentAndResponses[it].flags?.isUnread != true } ?: -1
    }
}
