package pl.wp.ui_shared.folders

import kotlinx.serialization.Serializable

/** The server's system folders. */
@Serializable
enum class SystemFolderId : FolderId { IMPORTANT, SENT, DRAFT, ARCHIVE, SPAM, TRASH }
