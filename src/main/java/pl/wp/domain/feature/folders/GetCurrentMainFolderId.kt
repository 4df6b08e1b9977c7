package pl.wp.domain.feature.folders

import pl.wp.domain.data.model.MainFolderIdentifier

/**
 * The result follows the binders mode at the time of the call.
 */
interface GetCurrentMainFolderId {

    /**
     * Get main folder identifier based on the user's binders mode.
     */
    suspend fun getMainFolderId(): MainFolderIdentifier
}
