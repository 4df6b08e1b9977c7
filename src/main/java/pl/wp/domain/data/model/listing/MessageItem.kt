/*
 * Sealed listing item exposing conversation, arrival time and folders; implementors must share
 * this module and package.
 */
package pl.wp.domain.data.model.listing

import pl.wp.domain.data.model.TimestampMillis

sealed interface MessageItem{
    val conversationId: ConversationId
    val incomingDate: TimestampMillis
    val foldersIds: List<TypedFolderId>
}
