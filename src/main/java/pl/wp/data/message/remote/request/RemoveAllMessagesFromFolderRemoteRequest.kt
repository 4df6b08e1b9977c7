/*
 * Holds one folder name as its only field, with no Serializable annotation.
 */
package pl.wp.data.message.remote.request

data class RemoveAllMessagesFromFolderRemoteRequest(
    val folder: String
)
