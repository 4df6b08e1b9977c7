/*
 * Serialized body for setMessagesFolders: for each message, it sends the id under mailID and the
 * folder ids under labels.
 */
package pl.wp.data.message.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetMessagesFoldersRemoteRequest(val messages: List<MessageFolders>) {

    @Serializable
    data class MessageFolders(
        @SerialName("mailID") val mailId: String,
        @SerialName("labels") val folderIds: List<Int>,
    )
}
