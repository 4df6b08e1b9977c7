/*
 * Serializable reply to folder creation, carrying the id the server assigned.
 */
package pl.wp.data.folders.remote.user_folders

import kotlinx.serialization.Serializable

@Serializable
data class AddFolderResult(
    val id: Int
)
