package pl.wp.domain.data.model

/**
 * Identifies one folder of the mailbox: a main folder, a system folder, a binder or a user folder.
 */
sealed interface FolderIdentifier
