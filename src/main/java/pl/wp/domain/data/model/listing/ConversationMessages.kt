/*
 * Holds one MessageItem plus a list of items; nothing here checks the list's order.
 */
package pl.wp.domain.data.model.listing

data class ConversationMessages(
    val newestMessageInFolder: MessageItem,
    val sortedMessagesFromNewest: List<MessageItem>,
)
