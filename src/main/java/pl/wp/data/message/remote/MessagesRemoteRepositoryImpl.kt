/*
 * Implements the remote message operations with Retrofit. Each override passes its argument to the
 * matching method of the MessageEndpoints interface, whose annotations set the HTTP verb, path,
 * headers and how the argument is sent. The endpoints instance comes from the injected creator
 * through createLazy and is read through getMessageEndpoints on every call. No other state is
 * kept.
 */
package pl.wp.data.message.remote

import pl.wp.data.base.remote.DefaultEndpointsCreator
import pl.wp.data.message.remote.request.MessagesRequest
import pl.wp.data.message.remote.request.MessagesUnreadFlagRequest
import pl.wp.data.message.remote.request.MoveMessagesRequest
import pl.wp.data.message.remote.request.RemoveAllMessagesFromFolderRemoteRequest
import pl.wp.data.message.remote.request.RemoveMessagesRequest
import pl.wp.data.message.remote.result.MessagesRemoteResult
import pl.wp.data.message.remote.result.MoveMessagesResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

internal class MessagesRemoteRepositoryImpl(endpointsCreator: DefaultEndpointsCreator) : MessagesRemoteRepository {

    /**
     * Reads endpoints.value, so every override goes through the single instance held by endpoints.
     */
    fun getMessageEndpoints() = endpoints.value

    val endpoints = endpointsCreator.createLazy(MessageEndpoints::class)

    override suspend fun moveMessages(request: MoveMessagesRequest) = getMessageEndpoints().moveMessages(request)

    override suspend fun updateUnreadFlags(request: MessagesUnreadFlagRequest) {
        getMessageEndpoints().updateUnreadFlags(request)
    }

    override suspend fun removeMessages(request: RemoveMessagesRequest) {
        getMessageEndpoints().removeMessages(request)
    }

    override suspend fun removeAllMessagesFromFolder(request: RemoveAllMessagesFromFolderRemoteRequest) {
        // Only the folder field of the request is sent, as the from query parameter of a DELETE
        // with no body.
        getMessageEndpoints().removeAllMessagesFromFolder(request.folder)
    }

    /**
     * The ids are wrapped in MessagesRequest to form the POST body, and the response is returned
     * as MessagesRemoteResult.
     */
    override suspend fun fetchMessages(ids: List<String>) = getMessageEndpoints().fetchMessages(MessagesRequest(ids))

    override suspend fun setMessagesFolders(request: SetMessagesFoldersRemoteRequest) {
        getMessageEndpoints().setMessagesFolders(request)
    }

    interface MessageEndpoints {

        @Headers("Accept:application/json")
        @POST("/api/v4/mobile/messages/move")
        suspend fun moveMessages(@Body request: MoveMessagesRequest): MoveMessagesResult

        @Headers("Accept:application/json")
        @PATCH("/api/v1/mobile/listing/flags")
        suspend fun updateUnreadFlags(@Body request: MessagesUnreadFlagRequest)

        @Headers("Accept:application/json")
        @POST("/api/v4/mobile/messages/delete")
        suspend fun removeMessages(@Body request: RemoveMessagesRequest)

        /**
         * Unlike the other endpoints, this one also sends an ALL_TIMEOUTS header with the value
         * 60000.
         */
        @Headers("Accept:application/json", "ALL_TIMEOUTS:60000")
        @POST("/api/v4/mobile/messages")
        suspend fun fetchMessages(@Body request: MessagesRequest): MessagesRemoteResult

        /**
         * These two endpoints declare no Accept header, unlike the ones above.
         */
        @DELETE("/api/v4/mobile/messages/mass/delete")
        suspend fun removeAllMessagesFromFolder(@Query("from") folder: String)

        @PATCH("/api/v1/mobile/listing/set_labels")
        suspend fun setMessagesFolders(@Body request: SetMessagesFoldersRemoteRequest)
    }
}
