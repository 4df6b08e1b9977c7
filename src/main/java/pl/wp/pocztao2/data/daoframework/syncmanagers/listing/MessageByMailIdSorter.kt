/*
 * Reorders messages to follow a given list of mail ids.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.listing

import pl.wp.pocztao2.data.model.pojo.messages.MessageApi

internal class MessageByMailIdSorter {

    /**
     * The output follows the order of mailIds. Null entries and messages whose mailId is not
     * listed are dropped, and ids with no message are skipped. For example, messages b, a, c with
     * ids a, b give a, b.
     */
    fun sortByMailIds(messages: List<MessageApi?>, mailIds: List<String>): List<MessageApi> {
        val scrambledMessages = messages.toMutableList()
        val messagesMutable = mutableListOf<MessageApi>()
        mailIds.forEach { messageId ->
            val messageGet = scrambledMessages.firstOrNull { it?.mailId == messageId }
            if (messageGet != null) {
                // Removing the match lets a repeated id pick up the next message with that same id
                // instead of the same one again.
                scrambledMessages.remove(messageGet)
                messagesMutable.add(messageGet)
            }
        }
        return messagesMutable
    }
}
