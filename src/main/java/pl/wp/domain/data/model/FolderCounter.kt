/*
 * Pairs a folder id with its unread and total counts, both unsigned.
 */
package pl.wp.domain.data.model

data class FolderCounter(
    val id: FolderIdentifier,
    val unreadCount: UInt,
    val totalCount: UInt,
)
