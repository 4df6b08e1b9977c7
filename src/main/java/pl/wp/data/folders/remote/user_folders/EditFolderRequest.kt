/*
 * Serializable request body pairing an existing folder id with its name and parent id.
 */
package pl.wp.data.folders.remote.user_folders

import kotlinx.serialization.Serializable

@Serializable
data class EditFolderRequest(
    val id: Int,
    val name: String,
    val parent: Int
)
