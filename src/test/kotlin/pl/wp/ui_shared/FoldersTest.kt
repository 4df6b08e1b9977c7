/*
 * Checks how domain folders are mapped into the folders state, that folder ids round-trip through
 * the navigation argument type and the domain mapper, and which folder icons are chosen. The first
 * test builds SortedFoldersWithCounters by hand with a chain of user folders three levels deep. It
 * then checks the flattened order of every folder id and the data kept for the deepest child.
 */
package pl.wp.ui_shared

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.Folder
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SortedFoldersWithCounters
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.ui_shared.commons.getFolderIcon
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.ClassicBinderId
import pl.wp.ui_shared.folders.FolderIdArgNavType
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.UserFolderId
import pl.wp.ui_shared.folders.getAllAsSequence
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper
import pl.wp.ui_shared.folders.mappers.FoldersToStateFoldersMapper
import pl.wp.ui_shared.folders.mappers.MainFolderIdentifierToIdMapper
import pl.wp.ui_shared.folders.mappers.SystemFolderIdentifierToIdMapper

@RunWith(RobolectricTestRunner::class)
class FoldersTest {

    /**
     * Builds a user folder under parent, or at the top level when parent is null. The other fields
     * are the same for every folder here.
     */
    private fun user(id: UInt, name: String, parent: UInt?) =
        Folder.UserFolder(UserFolderIdentifier(id), 1u, name, parent?.let { UserFolderIdentifier(it) }, false)

    @Test
    fun domainFoldersBecomeTheListedFolders() {
        // Praca holds Projekty, which holds 2024. Dom is a second top-level folder with no
        // children.
        val domain = SortedFoldersWithCounters(
            main = listOf(Folder.MainFolder(MainFolderIdentifier.RECEIVED, 5u)),
            binders = listOf(Folder.BinderFolder(ClassicBinderIdentifier.SHOPPING, 2u)),
            systemFolders = listOf(Folder.SystemFolder(SystemFolderIdentifier.SENT, 0u), Folder.SystemFolder(SystemFolderIdentifier.TRASH, 0u)),
            userFolders = listOf(user(10u, "Praca", null), user(11u, "Projekty", 10u), user(12u, "2024", 11u), user(20u, "Dom", null)),
        )
        val folders = FoldersToStateFoldersMapper(MainFolderIdentifierToIdMapper(), SystemFolderIdentifierToIdMapper())
            .toFoldersState(domain, sendingDrafts = emptyList())

        // OUTBOX is not in the domain input, yet it is listed right after SENT even with no
        // sending drafts. Binders come after the system folders, and user folders come last, with
        // each parent before its children.
        assertEquals(
            listOf(MainFolderId.RECEIVED, SystemFolderId.SENT, AppOnlyFolderId.OUTBOX, SystemFolderId.TRASH, ClassicBinderId.SHOPPING,
                UserFolderId(10u), UserFolderId(11u), UserFolderId(12u), UserFolderId(20u)),
            folders.getAllAsSequence().map { it.id }.toList(),
        )
        // The grandchild is the last child of the first top-level folder, so descendants at every
        // depth sit in one list under their top-level folder, each still naming its own parent.
        val grandchild = folders.folders.first().children.last()
        assertEquals(FoldersState.ChildUserFolder(UserFolderId(12u), "2024", UserFolderId(11u), 2, 1), grandchild)
        // The main folder's counter of 5 becomes its unread count.
        assertEquals(5, folders.mainFolders.single().unreadCount)
    }

    @Test
    fun folderIdsRoundTripThroughNavigationAndTheDomain() {
        // Every kind of folder id serializes to a navigation value and parses back to an equal id.
        for (id in listOf(UserFolderId(7u), SystemFolderId.SPAM, ClassicBinderId.MONEY, MainFolderId.SIMPLIFIED_MAIN)) {
            assertEquals(id, FolderIdArgNavType.parseValue(FolderIdArgNavType.serializeAsValue(id)))
        }
        // Mapping to the domain keeps a user folder's number and turns each system id into the
        // matching system identifier.
        assertEquals(UserFolderIdentifier(7u), FolderIdToIdentifierMapper().map(UserFolderId(7u)))
        assertEquals(SystemFolderIdentifier.SPAM, FolderIdToIdentifierMapper().map(SystemFolderId.SPAM))
    }

    @Test
    fun folderIconsFollowSelectionAndFallBackToUserIcons() {
        // Selected trash takes its filled icon. An unselected external user folder takes the
        // external outline icon.
        assertEquals(R.drawable.ic_folder_trash_filled, getFolderIcon(SystemFolderId.TRASH, isSelected = true))
        assertEquals(R.drawable.ic_folder_external_outline, getFolderIcon(UserFolderId(3u), isSelected = false, isExternalFolder = true))
        // the archive has no icons of its own
        assertEquals(R.drawable.ic_folder_main_outline, getFolderIcon(SystemFolderId.ARCHIVE, isSelected = false))
    }
}
