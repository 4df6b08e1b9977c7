package pl.wp.ui_shared.folders

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * The folder list shared by the screens and the folder the user is in.
 */
data class FoldersState(
    val selectedFolderId: FolderId? = null,
    val folders: Async<Folders> = Uninitialized,
) : MavericksState {

    /** The folder the user is in, once the folders are loaded. */
    val selectedFolder: Folder?
        get() = folders()?.getAllAsSequence()?.find { it.id == selectedFolderId }

    /** What a user can do with a folder from its menu. */
    enum class Action { EDIT, ADD_SUBFOLDER, DELETE_ALL, DELETE_FOLDER }

    /** One folder row: its id, and how many of its conversations are unread. */
    sealed interface Folder {
        val id: FolderId
        val unreadCount: Int
    }

    data class MainFolder(override val id: MainFolderId, override val unreadCount: Int = 0) : Folder

    data class SystemFolder(override val id: SystemFolderId, override val unreadCount: Int = 0) : Folder

    /** The outbox; its count is the number of drafts being sent. */
    data class OutboxFolder(override val id: AppOnlyFolderId, override val unreadCount: Int = 0) : Folder

    data class BinderFolder(override val id: BinderFolderId, override val unreadCount: Int = 0) : Folder

    /** A top-level folder of the user's, with its subfolders; an external one gathers another account's mail. */
    data class UserFolder(
        override val id: UserFolderId,
        val name: String,
        override val unreadCount: Int = 0,
        val isExternal: Boolean = false,
        val children: List<ChildUserFolder> = emptyList(),
    ) : Folder

    /** A subfolder, nestedFolderDepth levels below the top-level folder parentId. */
    data class ChildUserFolder(
        override val id: UserFolderId,
        val name: String,
        val parentId: UserFolderId,
        val nestedFolderDepth: Int,
        override val unreadCount: Int = 0,
    ) : Folder

    /** All folders by kind, in the order they are listed; the outbox follows the sent folder. */
    data class Folders(
        val mainFolders: List<MainFolder>,
        val systemFolders: Map<SystemFolderId, SystemFolder>,
        val outboxFolder: OutboxFolder,
        val binderFolders: List<BinderFolder>,
        val folders: List<UserFolder>,
    )
}
