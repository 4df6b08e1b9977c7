/*
 * Serialized request body naming the mail ids and the folder ids to add and remove.
 */
package pl.wp.data.message.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateFoldersRemoteRequest(
    @SerialName("ids") val mailIds: List<String>,
    @SerialName("add") val addToFolder: List<Int>,
    @SerialName("del") val removeFromFolder: List<Int>
)
