/*
 * Allows a new folder while the logged-in user's folder count is below a fixed limit.
 */
package pl.wp.domain.feature.folders

import pl.wp.domain.data.UserFoldersDao
import pl.wp.domain.feature.user.RequireLoggedUser

class CanAddNewFolderImpl(
    private val userFoldersDao: UserFoldersDao,
    private val requireLoggedUser: RequireLoggedUser,
) : CanAddNewFolder {

    private val maxFolders = 100

    override suspend fun canAdd(): Boolean {
        // The comparison is strictly less-than: at 99 folders one more is allowed, and at 100 none
        // is.
        return userFoldersDao.countUserFolders(email = requireLoggedUser()) < maxFolders
    }
}
