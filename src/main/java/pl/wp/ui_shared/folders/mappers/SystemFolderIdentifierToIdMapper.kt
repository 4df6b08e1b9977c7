/*
 * Converts domain SystemFolderIdentifier values one to one into UI SystemFolderId values, which
 * getSystemFolderName turns into display strings.
 */
package pl.wp.ui_shared.folders.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.ui_shared.folders.SystemFolderId

class SystemFolderIdentifierToIdMapper : BaseMapper<SystemFolderIdentifier, SystemFolderId>() {

    /**
     * All six identifiers map to the SystemFolderId of the same name; a new domain value breaks
     * compilation here.
     */
    override fun map(data: SystemFolderIdentifier): SystemFolderId = when (data) {
        SystemFolderIdentifier.IMPORTANT -> SystemFolderId.IMPORTANT
        SystemFolderIdentifier.SENT -> SystemFolderId.SENT
        SystemFolderIdentifier.DRAFT -> SystemFolderId.DRAFT
        SystemFolderIdentifier.ARCHIVE -> SystemFolderId.ARCHIVE
        SystemFolderIdentifier.SPAM -> SystemFolderId.SPAM
        SystemFolderIdentifier.TRASH -> SystemFolderId.TRASH
    }
}
