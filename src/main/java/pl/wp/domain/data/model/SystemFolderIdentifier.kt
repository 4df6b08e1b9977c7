/*
 * Names the six system folders of the mailbox.
 */
package pl.wp.domain.data.model

enum class SystemFolderIdentifier : FolderIdentifier {
    ARCHIVE,
    SENT,
    TRASH,
    DRAFT,
    SPAM,
    IMPORTANT,
}
