/*
 * Closed set of folder kinds, each with a typed id and an unsigned unread count, so a when over
 * Folder needs no else branch.
 */
package pl.wp.domain.data.model

sealed interface Folder {
    val id: FolderIdentifier
    val unreadCount: UInt

    data class MainFolder(
        override val id: MainFolderIdentifier,
        override val unreadCount: UInt,
    ) : Folder

    data class SystemFolder(
        override val id: SystemFolderIdentifier,
        override val unreadCount: UInt,
    ) : Folder

    /**
     * Only this variant carries a name, an optional parent id and the external flag.
     */
    data class UserFolder(
        override val id: UserFolderIdentifier,
        override val unreadCount: UInt,
        val name: String,
        val parentId: UserFolderIdentifier?,
        val isExternalFolder: Boolean,
    ) : Folder

    data class BinderFolder(
        override val id: BinderIdentifier,
        override val unreadCount: UInt,
    ) : Folder
}
