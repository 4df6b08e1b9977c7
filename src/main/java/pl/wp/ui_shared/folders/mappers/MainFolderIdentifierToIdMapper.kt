/*
 * Converts the domain MainFolderIdentifier into the UI-layer MainFolderId through the shared
 * BaseMapper contract.
 */
package pl.wp.ui_shared.folders.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.ui_shared.folders.MainFolderId

class MainFolderIdentifierToIdMapper : BaseMapper<MainFolderIdentifier, MainFolderId>() {

    /**
     * Each value maps to the one of the same name.
     */
    override fun map(data: MainFolderIdentifier): MainFolderId = when (data) {
        MainFolderIdentifier.RECEIVED -> MainFolderId.RECEIVED
        MainFolderIdentifier.SIMPLIFIED_MAIN -> MainFolderId.SIMPLIFIED_MAIN
    }
}
