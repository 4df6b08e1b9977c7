package pl.wp.domain.feature.folders

import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.feature.base.DataException

interface AddFolder {

    /**
     * Adds new folder to the user's folders.
     *
     * @param name proposed name for the folder.
     * @param parentFolderId parent folder id in which new folder will be created.
     *
     * @throws ValidateUserFolderName.InvalidFolderName
     * @throws ReachMaxFoldersCapacity
     */
    suspend fun addFolder(
        name: String,
        parentFolderId: UserFolderIdentifier?,
    )

    /**
     * Thrown by AddFolderImpl when CanAddNewFolder reports no capacity; the name is validated
     * before this check.
     */
    class ReachMaxFoldersCapacity : DataException()
}
