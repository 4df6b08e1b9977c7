package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.UserFolderIdentifier

/**
 * Every call takes the user's email. The folder being updated is a plain Int, while parents use
 * UserFolderIdentifier. The create calls may yield a null FolderRE, but update never does.
 * deleteUserFolders takes only email and no folder identifier.
 */
interface UserFoldersDao {

    /**
     * Observe user folders
     * @param email user email
     * @return [Flow] of [List] of [Folder]
     */
    fun observeUserFolders(
        email: String,
    ): Flow<Result<List<Folder>>>

    /**
     * Create user folder
     * @param email user email
     * @param name new folder name
     * @return [Result] of [FolderRE?]
     */
    suspend fun createUserFolder(
        email: String,
        name: String,
    ): Result<FolderRE?>

    /**
     * Create nested user folder
     * @param email user email
     * @param name new folder name
     * @param parentFolderIdentifier parent folder id
     * @return [Result] of [FolderRE?]
     */
    suspend fun createNestedUserFolder(
        email: String,
        name: String,
        parentFolderIdentifier: UserFolderIdentifier,
    ): Result<FolderRE?>

    /**
     * Update user folder
     * @param email user email
     * @param folderIdentifier folder id
     * @param newName new folder name
     * @param newParentFolderIdentifier parent folder id
     * @return [Result] of [FolderRE]
     */
    suspend fun updateUserFolder(
        email: String,
        folderIdentifier: Int,
        newName: String,
        newParentFolderIdentifier: UserFolderIdentifier,
    ): Result<FolderRE>

    /**
     * Delete user folders
     * @param email user email
     * @return [Result] of [Unit?]
     */
    suspend fun deleteUserFolders(
        email: String,
    ): Result<Unit?>
}
