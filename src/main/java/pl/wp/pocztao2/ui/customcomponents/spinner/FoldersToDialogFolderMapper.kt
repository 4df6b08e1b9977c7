/*
 * Builds the flat, ordered list of entries shown in the folder picker dialog from a mixed list of
 * typed folders. map runs five independent passes over the same input and concatenates them in a
 * fixed order: main folders, simplified binders, system folders, user folders and classic binders.
 * Only system folders pull in a second kind of input, as outbox entries are spliced in after the
 * SENT system folder and are dropped when no such folder is present. User folders are rebuilt into
 * a depth-first tree through recursion, and the Context is used only to resolve display names.
 */
package pl.wp.pocztao2.ui.customcomponents.spinner

import android.content.Context
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.Folder
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.pocztao2.domain.folder.OutboxFolder
import pl.wp.pocztao2.domain.folder.RegularFolder
import pl.wp.pocztao2.domain.folder.TypedFolder
import pl.wp.pocztao2.utils.folder.getFolderName
import pl.wp.pocztao2.utils.folder.getTypedFolderName

class FoldersToDialogFolderMapper(
    private val context: Context
) : BaseMapper<List<TypedFolder>, List<DialogFolder>>() {

    /**
     * The order of these terms is the order of groups in the dialog, and within each group the
     * entries keep their input order, except user folders, which are re-sorted.
     */
    override fun map(data: List<TypedFolder>): List<DialogFolder> {
        return toMainFolders(data) +
            toSimplifiedBinderFolders(data) +
            toSystemFolders(data) +
            toUserFolders(data) +
            toClassicBinderFolders(data)
    }

    /**
     * Only RegularFolder wrappers holding a Folder.MainFolder qualify, so any other folder type in
     * the input is skipped here.
     */
    private fun toMainFolders(folders: List<TypedFolder>): List<DialogFolder.MainFolder> {
        return folders
            .filterIsInstance<RegularFolder>()
            .map { it.folder }
            .filterIsInstance<Folder.MainFolder>()
            .map {
                DialogFolder.MainFolder(
                    RegularFolderId(it.id),
                    it.getFolderName(context),
                    it.unreadCount
                )
            }
    }

    /**
     * Binder folders are split by identifier type, so a binder whose id is neither classic nor
     * simplified appears in neither binder group.
     */
    private fun toClassicBinderFolders(folders: List<TypedFolder>): List<DialogFolder.ClassicBinderFolder> {
        return folders
            .filterIsInstance<RegularFolder>()
            .map { it.folder }
            .filterIsInstance<Folder.BinderFolder>()
            .filter { it.id is ClassicBinderIdentifier }
            .map {
                DialogFolder.ClassicBinderFolder(
                    RegularFolderId(it.id),
                    it.getFolderName(context),
                    it.unreadCount
                )
            }
    }

    private fun toSimplifiedBinderFolders(folders: List<TypedFolder>): List<DialogFolder.SimplifiedBinderFolder> {
        return folders
            .filterIsInstance<RegularFolder>()
            .map { it.folder }
            .filterIsInstance<Folder.BinderFolder>()
            .filter { it.id is SimplifiedBinderIdentifier }
            .map {
                DialogFolder.SimplifiedBinderFolder(
                    RegularFolderId(it.id),
                    it.getFolderName(context),
                    it.unreadCount
                )
            }
    }

    /**
     * The unread count is fixed at 0u, and outbox entries carry pending and failed counts instead,
     * converted from the source counts.
     */
    private fun toOutboxFolders(folders: List<TypedFolder>): List<DialogFolder.OutboxFolder> {
        return folders
            .filterIsInstance<OutboxFolder>()
            .map {
                DialogFolder.OutboxFolder(
                    it.id,
                    it.getTypedFolderName(context),
                    0u,
                    it.pendingMessagesCount.toUInt(),
                    it.failedMessagesCount.toUInt()
                )
            }
    }

    /**
     * flatMap lets a single SENT folder expand to several entries while every other system folder
     * yields exactly one.
     */
    private fun toSystemFolders(folders: List<TypedFolder>): List<DialogFolder> {
        return folders
            .filterIsInstance<RegularFolder>()
            .map { it.folder }
            .filterIsInstance<Folder.SystemFolder>()
            .flatMap {
                // Outbox folders are listed right after the Sent folder
                if (it.id == SystemFolderIdentifier.SENT) {
                    // The outbox pass scans the whole original input, not just system folders, so
                    // with one SENT folder and two outbox folders this step yields three entries.
                    listOf(it.toDialogSystemFolder()) + toOutboxFolders(folders)
                } else {
                    listOf(it.toDialogSystemFolder())
                }
            }
    }

    private fun toUserFolders(folders: List<TypedFolder>): List<DialogFolder> {
        // Although named by id, this map is keyed by parent id, so each key lists the direct
        // children of that folder, and the null key lists the roots.
        val folderById = folders
            .filterIsInstance<RegularFolder>()
            .map { it.folder }
            .filterIsInstance<Folder.UserFolder>()
            .groupBy { it.parentId }

        // Roots are the folders whose parentId is null. A folder whose parentId matches no
        // folder's id is never reached.
        return buildFolderTree(folderById, null, null)
    }

    // Each folder is followed by its subfolders; siblings are sorted by name
    private fun buildFolderTree(
        folderById: Map<UserFolderIdentifier?, List<Folder.UserFolder>>,
        parentId: UserFolderIdentifier?,
        parentFullName: String?
    ): List<DialogFolder> {

        // A folder with no children has no key in the map, which is what ends the recursion.
        val children = folderById[parentId] ?: return emptyList()

        // Lowercasing makes the sort case-insensitive, and since sortedBy is stable, input "beta",
        // "Alpha", "alpha" comes out as "Alpha", "alpha", "beta".
        return children
            .sortedBy { it.name.lowercase() }
            .flatMap { folder ->

                val current = listOf(
                    DialogFolder.UserFolder(
                        RegularFolderId(folder.id),
                        folder.name,
                        folder.unreadCount,
                        folder.isExternalFolder,
                        parentId,
                        parentFullName
                    )
                )

                // Only the immediate parent's own name is passed down, so a grandchild's
                // parentFullName is its parent's name, not a joined path.
                val sub = buildFolderTree(
                    folderById,
                    folder.id,
                    folder.name
                )

                // Pre-order: root A with child B and grandchild C yields [A, B, C].
                current + sub
            }
    }

    /**
     * Shares the name lookup with main and binder folders, so system folders get the same display
     * naming.
     */
    private fun Folder.SystemFolder.toDialogSystemFolder(): DialogFolder.SystemFolder =
        DialogFolder.SystemFolder(
            RegularFolderId(id),
            getFolderName(context),
            unreadCount
        )
}
