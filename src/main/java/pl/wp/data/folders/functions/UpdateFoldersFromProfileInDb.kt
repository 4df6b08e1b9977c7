/*
 * Refreshes one mailbox's stored folders from the profile folders endpoint by handing
 * fetchWithETag a fetch lambda and a save lambda, keyed by PROFILE_FOLDERS. The save step maps the
 * response labels into local DTOs and replaces the mailbox's whole folder set.
 */
package pl.wp.data.folders.functions

import pl.wp.data.base.utils.FetchWithETag
import pl.wp.data.etag.local.ETagLocalDto
import pl.wp.data.folders.local.FoldersLocalRepository
import pl.wp.data.folders.mappers.GetFolderLocalDtoFromProfileFolders
import pl.wp.data.folders.remote.profile_folders.ProfileFoldersRemoteRepository

class UpdateFoldersFromProfileInDb internal constructor(
    private val foldersLocalRepository: FoldersLocalRepository,
    private val profileRemoteRepository: ProfileFoldersRemoteRepository,
    private val getFolderLocalDtoFromProfileFolders: GetFolderLocalDtoFromProfileFolders,
    private val fetchWithETag: FetchWithETag,
) {

    /**
     * When the result has no data or null labels, save returns early and the stored folders stay
     * untouched, while an empty labels list still goes on to the mapper.
     */
    suspend operator fun invoke(email: String) =
        fetchWithETag(
            email = email,
            endpoint = ETagLocalDto.Endpoint.PROFILE_FOLDERS,
            fetch = { profileRemoteRepository.fetchProfileFolders(it) },
            save = save@{ apiResult ->
                val labels = apiResult.data?.labels ?: return@save

                // The same email goes to the mapper and to replaceFolders, which deletes by that
                // email before inserting.
                val localDtos = getFolderLocalDtoFromProfileFolders.mapToLocalDtos(email = email, profileFolders = labels)
                foldersLocalRepository.replaceFolders(email = email, folders = localDtos)
            },
        )
}
