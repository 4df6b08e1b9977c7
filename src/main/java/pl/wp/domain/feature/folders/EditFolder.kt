package pl.wp.domain.feature.folders

import pl.wp.domain.data.model.UserFolderIdentifier

/**
 * Unlike AddFolder, editing performs no capacity check.
 */
interface EditFolder {

    /**
     * Changes name of the existing folder and moves it to the new parent folder.
     *
     * @param folderId identifier of the folder for editing.
     * @param newName proposed name for the folder.
     * @param newParentFolderId new parent folder id for this folder.
     *
     * @throws ValidateUserFolderName.InvalidFolderName
     */
    suspend fun editFolder(
        folderId: Int,
        newName: String,
        newParentFolderId: UserFolderIdentifier?,
    )
}
