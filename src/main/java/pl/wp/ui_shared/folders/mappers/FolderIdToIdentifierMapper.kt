/*
 * Converts UI folder ids to domain identifiers. Kinds backed by enums convert by constant name, so
 * each UI constant needs a domain constant with the same name. User folders carry their value over
 * unchanged.
 */
package pl.wp.ui_shared.folders.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.ClassicBinderId
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SimplifiedBinderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.UserFolderId

/**
 * The domain identifier of a UI folder id. The outbox lives only in the app, so it has none.
 */
class FolderIdToIdentifierMapper : BaseMapper<FolderId, FolderIdentifier>() {
    /**
     * valueOf throws IllegalArgumentException when a name has no matching domain constant, for
     * example a constant that exists only on the UI side. The outbox throws the same exception
     * type explicitly, so callers must not pass it.
     */
    override fun map(data: FolderId): FolderIdentifier = when (data) {
        is MainFolderId -> MainFolderIdentifier.valueOf(data.name)
        is SystemFolderId -> SystemFolderIdentifier.valueOf(data.name)
        is ClassicBinderId -> ClassicBinderIdentifier.valueOf(data.name)
        is SimplifiedBinderId -> SimplifiedBinderIdentifier.valueOf(data.name)
        is UserFolderId -> UserFolderIdentifier(data.value)
        is AppOnlyFolderId -> throw IllegalArgumentException("$data has no domain identifier")
    }
}
