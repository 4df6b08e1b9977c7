/*
 * Renames an existing user folder and sets its parent in a single DAO update for the logged-in
 * user. The new name is validated first, with the folder's own identifier passed along as well.
 * Any result other than Valid throws InvalidFolderName before anything is written.
 */
package pl.wp.domain.feature.folders

import pl.wp.domain.data.UserFoldersDao
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class EditFolderImpl(
    private val userFoldersDao: UserFoldersDao,
    private val requireLoggedUserEmail: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
    private val validateUserFolderName: ValidateUserFolderName,
) : EditFolder {

    override suspend fun editFolder(
        folderId: Int,
        newName: String,
        newParentFolderId: UserFolderIdentifier?,
    ) {
        val validStatus = validateUserFolderName(newName, UserFolderIdentifier.of(folderId))
        if (validStatus != ValidateUserFolderName.ValidationResult.Valid) {
            throw ValidateUserFolderName.InvalidFolderName(validStatus, newName)
        }
        // Unlike adding a folder, editing makes no capacity check, because no new folder is
        // created.
        clearUserOnForceLogout.executeOrLogout {
            userFoldersDao.updateUserFolder(
                email = requireLoggedUserEmail(),
                folderIdentifier = folderId,
                newName = newName,
                newParentFolderIdentifier = newParentFolderId,
            )
        }
    }
}
