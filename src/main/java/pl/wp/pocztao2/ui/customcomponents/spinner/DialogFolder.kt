package pl.wp.pocztao2.ui.customcomponents.spinner

import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.data.model.listing.TypedFolderId

/**
 * One row of the folder list of a dialog, with the name and unread count it shows.
 */
sealed class DialogFolder {
    abstract val id: TypedFolderId
    abstract val name: String
    abstract val unreadCount: UInt

    data class MainFolder(
        override val id: TypedFolderId,
        override val name: String,
        override val unreadCount: UInt,
    ) : DialogFolder()

    data class SystemFolder(
        override val id: TypedFolderId,
        override val name: String,
        override val unreadCount: UInt,
    ) : DialogFolder()

    data class ClassicBinderFolder(
        override val id: TypedFolderId,
        override val name: String,
        override val unreadCount: UInt,
    ) : DialogFolder()

    data class SimplifiedBinderFolder(
        override val id: TypedFolderId,
        override val name: String,
        override val unreadCount: UInt,
    ) : DialogFolder()

    /**
     * The drafts being sent: their count in place of the unread one, and how many failed.
     */
    data class OutboxFolder(
        override val id: TypedFolderId,
        override val name: String,
        override val unreadCount: UInt,
        val pendingMessagesCount: UInt,
        val failedMessagesCount: UInt,
    ) : DialogFolder()

    /**
     * A folder of the user's tree; parentFullName is its parent's name, null for a root folder.
     */
    data class UserFolder(
        override val id: TypedFolderId,
        override val name: String,
        override val unreadCount: UInt,
        val isExternalFolder: Boolean,
        val parentId: UserFolderIdentifier?,
        val parentFullName: String?,
    ) : DialogFolder()
}
