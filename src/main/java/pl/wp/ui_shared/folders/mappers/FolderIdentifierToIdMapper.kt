/*
 * Converts domain folder identifiers back to UI folder ids, again matching enum constants by name
 * and copying a user folder's value. No domain kind maps to the outbox, so the outbox is never
 * produced here.
 */
package pl.wp.ui_shared.folders.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.ui_shared.folders.ClassicBinderId
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SimplifiedBinderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.UserFolderId

/**
 * The UI folder id of a domain identifier, the reverse of [FolderIdToIdentifierMapper].
 */
class FolderIdentifierToIdMapper : BaseMapper<FolderIdentifier, FolderId>() {
    /**
     * If a domain constant's name is missing on the UI side, valueOf throws
     * IllegalArgumentException, for example for a binder that exists only in the domain.
     */
    override fun map(data: FolderIdentifier): FolderId = when (data) {
        is MainFolderIdentifier -> MainFolderId.valueOf(data.name)
        is SystemFolderIdentifier -> SystemFolderId.valueOf(data.name)
        is ClassicBinderIdentifier -> ClassicBinderId.valueOf(data.name)
        is SimplifiedBinderIdentifier -> SimplifiedBinderId.valueOf(data.name)
        is UserFolderIdentifier -> UserFolderId(data.value)
    }
}
