/*
 * Builds local folder records for one account from the profile's folder list, keeping only
 * user-created folders and storing their raw numbers unconverted.
 */
package pl.wp.data.folders.mappers

import pl.wp.data.folders.local.FolderLocalDto
import pl.wp.data.folders.remote.profile_folders.ProfileFoldersRemoteResult.ProfileFolder

internal class GetFolderLocalDtoFromProfileFolders {
    /**
     * The parent value the profile uses for a top-level folder.
     */
    private val noParentId = -1

    fun mapToLocalDtos(
        email: String,
        profileFolders: List<ProfileFolder>,
    ): List<FolderLocalDto> {
        // Drops entries with a null id or an id below 156, so system and binder folders are never
        // stored.
        val userFolders = profileFolders.filter(::isUserFolder)
        return userFolders.map { userFolder ->
            val id = userFolder.id
            val name = userFolder.name
            // Both a null parent and -1 are stored as a null parentId.
            val parent = userFolder.parent?.takeIf { it != noParentId }
            // A folder counts as external whenever the profile gives it an faccount_id.
            val isExternalFolder = userFolder.externalAccountId != null
            FolderLocalDto(
                email = email,
                id = id,
                name = name,
                parentId = parent,
                isExternalFolder = isExternalFolder,
            )
        }
    }

    private fun isUserFolder(folder: ProfileFolder): Boolean =
        folder.id != null && folder.id >= FolderIdConverter.RESERVED_USER_END
}
