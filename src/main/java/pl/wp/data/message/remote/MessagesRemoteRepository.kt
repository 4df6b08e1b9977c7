/*
 * Declares the suspend calls the message data layer makes to the server: moving, flagging,
 * deleting and fetching messages, and setting their folders. Each call suspends until its request
 * finishes, and only moveMessages and fetchMessages return a result.
 */
package pl.wp.data.message.remote

import pl.wp.data.message.remote.request.MessagesUnreadFlagRequest
import pl.wp.data.message.remote.request.MoveMessagesRequest
import pl.wp.data.message.remote.request.RemoveAllMessagesFromFolderRemoteRequest
import pl.wp.data.message.remote.request.RemoveMessagesRequest
import pl.wp.data.message.remote.result.MessagesRemoteResult
import pl.wp.data.message.remote.result.MoveMessagesResult

internal interface MessagesRemoteRepository {

    suspend fun moveMessages(request: MoveMessagesRequest): MoveMessagesResult

    suspend fun updateUnreadFlags(request: MessagesUnreadFlagRequest)

    suspend fun removeMessages(request: RemoveMessagesRequest)

    suspend fun removeAllMessagesFromFolder(request: RemoveAllMessagesFromFolderRemoteRequest)

    /**
     * Takes bare message ids, and the implementation builds the request body from them.
     */
    suspend fun fetchMessages(ids: List<String>): MessagesRemoteResult

    suspend fun setMessagesFolders(request: SetMessagesFoldersRemoteRequest)
}
