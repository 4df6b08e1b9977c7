package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.UserFolderData
import pl.wp.domain.data.model.UserFolderIdentifier

/**
 * Every call takes the user's email. The folder being updated is a plain Int, while parents use
 * UserFolderIdentifier. countUserFolders takes only email and no folder identifier.
 */
interface UserFoldersDao {

    /**
     * Observe user folders
     * @param email user email
     * @return [Flow] of [List] of [UserFolderData]
     */
    fun observeUserFolders(
        email: String,
    ): Flow<List<UserFolderData>>

    /**
     * Find user folder by name
     * @param email user email
     * @param name folder name
     * @return [UserFolderData] of the folder, null when there is none
     */
    suspend fun getFolderByName(
        email: String,
        name: String,
    ): UserFolderData?

    /**
     * Create nested user folder
     * @param email user email
     * @param name new folder name
     * @param parentFolderIdentifier parent folder id
     */
    suspend fun createNestedUserFolder(
        email: String,
        name: String,
        parentFolderIdentifier: UserFolderIdentifier?,
    )

    /**
     * Update user folder
     * @param email user email
     * @param folderIdentifier folder id
     * @param newName new folder name
     * @param newParentFolderIdentifier parent folder id
     */
    suspend fun updateUserFolder(
        email: String,
        folderIdentifier: Int,
        newName: String,
        newParentFolderIdentifier: UserFolderIdentifier?,
    )

    /**
     * Count user folders
     * @param email user email
     * @return number of the user's folders
     */
    suspend fun countUserFolders(
        email: String,
    ): Int
}
