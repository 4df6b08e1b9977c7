/*
 * Suspending contract for adding and editing folders on the remote side.
 */
package pl.wp.data.folders.remote.user_folders

interface FoldersRemoteRepository {
    suspend fun editFolder(editFolderRequest: EditFolderRequest)
    suspend fun addFolder(addFolderRequest: AddFolderRequest): AddFolderResult
}
