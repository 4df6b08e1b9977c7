/*
 * Serializable shape of the profile response, in which folders arrive as a labels list and every
 * folder field is nullable.
 */
package pl.wp.data.folders.remote.profile_folders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileFoldersRemoteResult(
    val data: Data?,
) {
    @Serializable
    data class Data(val labels: List<ProfileFolder>)

    @Serializable
    data class ProfileFolder(
        val id: Int?,
        val name: String?,
        val unread: Int?,
        val parent: Int?,
        @SerialName("faccount_id") val externalAccountId: Int?,
    )
}
