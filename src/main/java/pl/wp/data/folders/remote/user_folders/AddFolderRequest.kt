/*
 * Serializable request body naming a new folder and its parent folder's id.
 */
package pl.wp.data.folders.remote.user_folders

import kotlinx.serialization.Serializable

@Serializable
data class AddFolderRequest(
    val name: String,
    val parent: Int
)
