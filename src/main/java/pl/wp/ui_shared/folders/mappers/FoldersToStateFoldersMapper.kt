/*
 * Builds the screens' folder state from the sorted domain folders and the list of drafts being
 * sent. The main, system and binder lists are mapped one to one. Their ids are translated by the
 * two injected mappers, or by name for binders. User folders are split into top-level entries,
 * those with no parent, and each holds its flattened subtree from the recursive childrenOf. Every
 * list keeps the input order, so the sort of SortedFoldersWithCounters carries through to the
 * screens.
 */
package pl.wp.ui_shared.folders.mappers

import pl.wp.domain.data.model.BinderIdentifier
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.Folder
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SortedFoldersWithCounters
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.data.model.listing.SendingDraftItem
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.BinderFolderId
import pl.wp.ui_shared.folders.ClassicBinderId
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.SimplifiedBinderId
import pl.wp.ui_shared.folders.UserFolderId

/**
 * Turns the sorted domain folders into the folder list the screens show: the outbox counts the
 * drafts being sent, and each top-level user folder carries its subfolders (depth first, each
 * after its parent).
 */
class FoldersToStateFoldersMapper(
    private val mainFolderIdentifierToIdMapper: MainFolderIdentifierToIdMapper,
    private val systemFolderIdentifierToIdMapper: SystemFolderIdentifierToIdMapper,
) {
    fun toFoldersState(folders: SortedFoldersWithCounters, sendingDrafts: List<SendingDraftItem>) =
        FoldersState.Folders(
            mainFolders = folders.main.map {
                FoldersState.MainFolder(mainFolderIdentifierToIdMapper.map(it.id), it.unreadCount.toInt())
            },
            systemFolders = folders.systemFolders.associate {
                // The translated id is both the map key and the folder's id; if two domain folders
                // translate to the same id, associate keeps the later one.
                val id = systemFolderIdentifierToIdMapper.map(it.id)
                id to FoldersState.SystemFolder(id, it.unreadCount.toInt())
            },
            outboxFolder = FoldersState.OutboxFolder(AppOnlyFolderId.OUTBOX, sendingDrafts.size),
            binderFolders = folders.binders.map { FoldersState.BinderFolder(it.id.toBinderFolderId(), it.unreadCount.toInt()) },
            folders = folders.userFolders.filter { it.parentId == null }.map { top ->
                FoldersState.UserFolder(
                    id = top.id.toUserFolderId(),
                    name = top.name,
                    unreadCount = top.unreadCount.toInt(),
                    isExternal = top.isExternalFolder,
                    children = folders.userFolders.childrenOf(top.id, depth = 1),
                )
            },
        )

    /**
     * Walks depth first, putting each child's own subtree right after it: for A with children B
     * (which holds C) and D, it returns B at depth 1, C at depth 2, D at depth 1. Each level
     * rescans the whole list. A folder whose parentId matches no listed folder is reached from no
     * top-level entry.
     */
    private fun List<Folder.UserFolder>.childrenOf(parentId: UserFolderIdentifier, depth: Int): List<FoldersState.ChildUserFolder> =
        filter { it.parentId == parentId }.flatMap { child ->
            listOf(
                FoldersState.ChildUserFolder(
                    id = child.id.toUserFolderId(),
                    name = child.name,
                    parentId = parentId.toUserFolderId(),
                    nestedFolderDepth = depth,
                    unreadCount = child.unreadCount.toInt(),
                ),
            ) + childrenOf(child.id, depth + 1)
        }

    private fun UserFolderIdentifier.toUserFolderId() = UserFolderId(value)

    private fun BinderIdentifier.toBinderFolderId(): BinderFolderId = when (this) {
        is ClassicBinderIdentifier -> ClassicBinderId.valueOf(name)
        is SimplifiedBinderIdentifier -> SimplifiedBinderId.valueOf(name)
    }
}
