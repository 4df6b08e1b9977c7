/*
 * Creates a user folder, optionally nested under a parent, once two guards pass: the name must
 * pass ValidateUserFolderName, and CanAddNewFolder must report room for another folder. Either
 * failure throws before any storage call. Only after both guards pass does creation run inside
 * ClearUserOnForceLogout.executeOrLogout, using the logged-in user's email.
 */
package pl.wp.domain.feature.folders

import pl.wp.domain.data.UserFoldersDao
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class AddFolderImpl(
    private val userFoldersDao: UserFoldersDao,
    private val requireLoggedUserEmail: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
    private val canAddNewFolder: CanAddNewFolder,
    private val validateUserFolderName: ValidateUserFolderName,
) : AddFolder {

    override suspend fun addFolder(
        name: String,
        parentFolderId: UserFolderIdentifier?
    ) {
        val validStatus = validateUserFolderName(name)
        if (validStatus != ValidateUserFolderName.ValidationResult.Valid) {
            throw ValidateUserFolderName.InvalidFolderName(validStatus, name)
        }
        // Capacity is checked after the name, so an invalid name is still reported when the limit
        // has been reached.
        if (!canAddNewFolder.canAdd()) {
            throw AddFolder.ReachMaxFoldersCapacity()
        }
        clearUserOnForceLogout.executeOrLogout {
            userFoldersDao.createNestedUserFolder(
                email = requireLoggedUserEmail(),
                name = name,
                parentFolderIdentifier = parentFolderId,
            )
        }
    }
}
