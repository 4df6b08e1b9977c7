package pl.wp.data.folders.remote.profile_folders

import pl.wp.data.base.retrofit.etag.ResultWithETag

/**
 * Reads the user's folders from the profile endpoint, sending the last ETag.
 */
internal interface ProfileFoldersRemoteRepository {
    suspend fun fetchProfileFolders(eTag: String?): ResultWithETag<ProfileFoldersRemoteResult>
}
